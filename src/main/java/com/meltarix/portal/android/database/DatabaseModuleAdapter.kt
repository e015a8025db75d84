package com.meltarix.portal.android.database

/**
 * What the app hands to the database module when it creates it ([DatabaseModule.init]); the
 * database component gives it back to the module's users.
 */
interface DatabaseModuleAdapter
