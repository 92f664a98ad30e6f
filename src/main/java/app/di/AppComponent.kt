/*
 * Declares the injection contract for SoundApp: a component that injects the application, and a
 * builder that takes a Context before build is called.
 */
package app.di

import android.content.Context
import find.my.phone.by.clapping.application.SoundApp
import dagger.android.AndroidInjector

interface BaseAppComponent : AndroidInjector<SoundApp> {
    interface Builder {
        fun setContext(context: Context): Builder
        fun build(): BaseAppComponent
    }
}
