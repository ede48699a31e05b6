package os.pokledlite

import android.app.Application

import dagger.component.PLApplicationComponents

/**
 * The app's Application: builds the Dagger components that every screen injects from.
 */
class PLApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        components = PLApplicationComponents(this)
        components.activityComponent?.inject(this)
    }

    companion object {
        @JvmStatic
        lateinit var components: PLApplicationComponents
    }
}
