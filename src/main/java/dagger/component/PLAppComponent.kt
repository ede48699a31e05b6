/*
 * Dagger component over the app-wide modules without ActivityModule; it declares no inject or
 * provision methods.
 */
package dagger.component

import dagger.Component
import dagger.modules.AppModule
import dagger.modules.DatabaseModule
import dagger.modules.InfrastructureModule
import dagger.modules.RemoteConfigModule

import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class, InfrastructureModule::class, RemoteConfigModule::class, DatabaseModule::class])
interface PLAppComponent {
}
