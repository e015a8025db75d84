/*
 * Assembles the database component from one MailDatabaseInjectionModule. The builder insists on
 * the module, and the component then serves both the database and the adapter from it. The
 * database provider is wrapped in DoubleCheck, so the first getMailDatabase call builds the Room
 * database and every later call returns that same instance. The adapter is not cached and is read
 * from the module on each call.
 */
package com.meltarix.portal.android.database.room;

import com.meltarix.portal.android.database.DatabaseModuleAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The database component: one MailDatabase per component (DBScope), built on first use.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerRoomDatabaseInjectionComponent {
  private DaggerRoomDatabaseInjectionComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private MailDatabaseInjectionModule mailDatabaseInjectionModule;

    private Builder() {
    }

    public Builder mailDatabaseInjectionModule(
        MailDatabaseInjectionModule mailDatabaseInjectionModule) {
      // A null module is rejected here with a NullPointerException, before build is reached.
      this.mailDatabaseInjectionModule = Preconditions.checkNotNull(mailDatabaseInjectionModule);
      return this;
    }

    public RoomDatabaseInjectionComponent build() {
      // Throws an IllegalStateException when mailDatabaseInjectionModule was never called on this
      // builder.
      Preconditions.checkBuilderRequirement(mailDatabaseInjectionModule, MailDatabaseInjectionModule.class);
      return new RoomDatabaseInjectionComponentImpl(mailDatabaseInjectionModule);
    }
  }

  private static final class RoomDatabaseInjectionComponentImpl implements RoomDatabaseInjectionComponent {
    private final MailDatabaseInjectionModule mailDatabaseInjectionModule;

    private final RoomDatabaseInjectionComponentImpl roomDatabaseInjectionComponentImpl = this;

    private Provider<MailDatabase> provideMailDatabaseProvider;

    private RoomDatabaseInjectionComponentImpl(
        MailDatabaseInjectionModule mailDatabaseInjectionModuleParam) {
      this.mailDatabaseInjectionModule = mailDatabaseInjectionModuleParam;
      initialize(mailDatabaseInjectionModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MailDatabaseInjectionModule mailDatabaseInjectionModuleParam) {
      // DoubleCheck caches the factory's first result under a lock, which gives DBScope its
      // meaning of one database per component; without it each get would build a new Room
      // database.
      this.provideMailDatabaseProvider = DoubleCheck.provider(MailDatabaseInjectionModule_ProvideMailDatabaseFactory.create(mailDatabaseInjectionModuleParam));
    }

    @Override
    public DatabaseModuleAdapter getDatabaseModuleAdapter() {
      // Not scoped: each call asks the module again, and checkNotNullFromProvides throws a
      // NullPointerException if it returns null.
      return Preconditions.checkNotNullFromProvides(mailDatabaseInjectionModule.provideDatabaseModuleAdapter());
    }

    @Override
    public MailDatabase getMailDatabase() {
      return provideMailDatabaseProvider.get();
    }
  }
}
