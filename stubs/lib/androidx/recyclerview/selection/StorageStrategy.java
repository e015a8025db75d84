// Stand-in for androidx.recyclerview:recyclerview-selection (no version is served): how selected
// keys are saved in a Bundle.
package androidx.recyclerview.selection;

public final class StorageStrategy<K> {
    private StorageStrategy() {
    }

    public static StorageStrategy<String> createStringStorage() {
        return new StorageStrategy<>();
    }
}
