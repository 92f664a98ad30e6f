package app.di

import android.content.Context
import find.my.phone.by.clapping.application.SoundApp
import injection.Injector

/**
 * Builder supplies the Context from which build creates the component.
 */
interface AppComponent : Injector<SoundApp> {
    interface Builder {
        fun setContext(context: Context): Builder
        fun build(): AppComponent
    }
}
