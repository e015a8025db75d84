/*
 * Wraps the module's provideMailDatabase as a Factory so the component can pass it to DoubleCheck;
 * get calls the module every time, which builds a new database each time, so any caching is left
 * to the caller.
 */
package com.meltarix.portal.android.database.room;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailDatabaseInjectionModule_ProvideMailDatabaseFactory implements Factory<MailDatabase> {
  private final MailDatabaseInjectionModule module;

  public MailDatabaseInjectionModule_ProvideMailDatabaseFactory(MailDatabaseInjectionModule module) {
    this.module = module;
  }

  @Override
  public MailDatabase get() {
    return provideMailDatabase(module);
  }

  public static MailDatabaseInjectionModule_ProvideMailDatabaseFactory create(
      MailDatabaseInjectionModule module) {
    return new MailDatabaseInjectionModule_ProvideMailDatabaseFactory(module);
  }

  public static MailDatabase provideMailDatabase(MailDatabaseInjectionModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMailDatabase());
  }
}
