// Stand-in for androidx.recyclerview:recyclerview-selection (no version is served): keeps the
// selected keys of a list, tells observers of changes and saves the selection in a Bundle.
package androidx.recyclerview.selection;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SelectionTracker<K> {
    private final String selectionId;
    private final Selection<K> selection = new Selection<>();
    private final List<SelectionObserver<K>> observers = new ArrayList<>();

    SelectionTracker(String selectionId) {
        this.selectionId = selectionId;
    }

    public void addObserver(SelectionObserver<K> observer) {
        observers.add(observer);
    }

    public boolean hasSelection() {
        return !selection.isEmpty();
    }

    public Selection<K> getSelection() {
        return selection;
    }

    public boolean isSelected(K key) {
        return selection.contains(key);
    }

    public boolean select(K key) {
        boolean changed = selection.keys.add(key);
        if (changed) {
            notifyChanged();
        }
        return changed;
    }

    public boolean deselect(K key) {
        boolean changed = selection.keys.remove(key);
        if (changed) {
            notifyChanged();
        }
        return changed;
    }

    public boolean setItemsSelected(Iterable<K> keys, boolean selected) {
        boolean changed = false;
        for (K key : keys) {
            changed |= selected ? selection.keys.add(key) : selection.keys.remove(key);
        }
        if (changed) {
            notifyChanged();
        }
        return changed;
    }

    public boolean clearSelection() {
        if (selection.isEmpty()) {
            return false;
        }
        selection.keys.clear();
        notifyChanged();
        return true;
    }

    @SuppressWarnings("unchecked")
    public void onRestoreInstanceState(Bundle state) {
        ArrayList<String> keys = state.getStringArrayList(key());
        if (keys != null) {
            selection.keys.clear();
            selection.keys.addAll((List<K>) keys);
            notifyChanged();
        }
    }

    /**
     * Saves String.valueOf of each key and ignores the StorageStrategy, which the library uses to
     * save keys.
     */
    public void onSaveInstanceState(Bundle state) {
        ArrayList<String> keys = new ArrayList<>();
        for (K key : selection.keys) {
            keys.add(String.valueOf(key));
        }
        state.putStringArrayList(key(), keys);
    }

    private String key() {
        return "androidx.recyclerview.selection:" + selectionId;
    }

    private void notifyChanged() {
        for (SelectionObserver<K> observer : new ArrayList<>(observers)) {
            observer.onSelectionChanged();
        }
    }

    public abstract static class SelectionObserver<K> {
        public void onSelectionChanged() {
        }
    }

    public static final class Builder<K> {
        private final String selectionId;

        /**
         * Only selectionId is kept; the library's builder uses the other arguments to hook touch
         * and long-press selection onto the RecyclerView.
         */
        public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
            this.selectionId = selectionId;
        }

        public SelectionTracker<K> build() {
            return new SelectionTracker<>(selectionId);
        }
    }
}
