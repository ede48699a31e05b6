/*
 * Owns the current PLActivityComponent, building it at construction and rebuilding it on Refresh
 * with new module instances made from the application.
 */
package dagger.component

import com.e8.data.LedgerDb

import dagger.modules.ActivityModule
import dagger.modules.AppModule
import dagger.modules.DatabaseModule
import dagger.modules.InfrastructureModule
import dagger.modules.RemoteConfigModule

import os.pokledlite.PLApplication

class PLApplicationComponents(private val application: PLApplication) : IPLApplicationComponents {
    override var activityComponent : PLActivityComponent? = null

    init {
        activityComponent =
        DaggerPLActivityComponent
            .builder()
            .activityModule(ActivityModule())
            .infrastructureModule(InfrastructureModule(application))
            .remoteConfigModule(RemoteConfigModule())
            .databaseModule(DatabaseModule())
            .appModule(AppModule(application))
            .build()
    }

    /**
     * Throws NullPointerException when activityComponent has been set to null, which its public
     * setter allows.
     */
    override fun getCurrentDb(): LedgerDb {
        return activityComponent?.getDB()!!
    }

    override fun Refresh() {
        activityComponent = null;
        activityComponent =
            DaggerPLActivityComponent
                .builder()
                .activityModule(ActivityModule())
                .infrastructureModule(InfrastructureModule(application))
                .remoteConfigModule(RemoteConfigModule())
                .databaseModule(DatabaseModule())
                .appModule(AppModule(application))
                .build()
    }
}
