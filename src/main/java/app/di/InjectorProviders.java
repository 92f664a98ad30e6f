/*
 * Supplies one injector factory per injectable class, each created on demand from a shared
 * AppComponent. The abstract base keeps the component, and each final subclass overrides get() to
 * construct its matching AppComponentFactory factory with it. get() does no caching, so every call
 * yields a new factory object, while all of them share the one component passed to the
 * constructor. The classes carry no access modifier, so only code in app.di can create them, and
 * callers receive each factory typed as Object.
 */
package app.di;

import app.di.AppComponentFactory.AppComponent;
import javax.inject.Provider;

/**
 * The component's injector-map entries: each provider hands out a new injector factory for one
 * injectable class, built on the component.
 */
abstract class InjectorProvider implements Provider<Object> {
    /**
     * Set once in the constructor and read by every subclass's get(). Because it is final, a
     * provider stays bound to the component it was built with.
     */
    final AppComponent component;

    InjectorProvider(AppComponent component) {
        this.component = component;
    }
}

/**
 * The subclasses differ only in which factory class get() constructs.
 */
final class ContentChooseInjectorProvider extends InjectorProvider {
    ContentChooseInjectorProvider(AppComponent c) { super(c); }
    /**
     * Builds a new ContentChooseFragmentInjectorFactory on each call, so state kept in one factory
     * is not seen by the next get().
     */
    @Override public Object get() { return new AppComponentFactory.ContentChooseFragmentInjectorFactory(component); }
}

final class MainActivityInjectorProvider extends InjectorProvider {
    MainActivityInjectorProvider(AppComponent c) { super(c); }
    @Override public Object get() { return new AppComponentFactory.MainActivityInjectorFactory(component); }
}

final class DialogRatingInjectorProvider extends InjectorProvider {
    DialogRatingInjectorProvider(AppComponent c) { super(c); }
    @Override public Object get() { return new AppComponentFactory.DialogRatingFragmentInjectorFactory(component); }
}

final class SplashInjectorProvider extends InjectorProvider {
    SplashInjectorProvider(AppComponent c) { super(c); }
    @Override public Object get() { return new AppComponentFactory.SplashFragmentInjectorFactory(component); }
}

final class SaleVipInjectorProvider extends InjectorProvider {
    SaleVipInjectorProvider(AppComponent c) { super(c); }
    @Override public Object get() { return new AppComponentFactory.SaleVipFragmentInjectorFactory(component); }
}

final class SaleRewardInjectorProvider extends InjectorProvider {
    SaleRewardInjectorProvider(AppComponent c) { super(c); }
    @Override public Object get() { return new AppComponentFactory.SaleRewardFragmentInjectorFactory(component); }
}

final class GameInjectorProvider extends InjectorProvider {
    GameInjectorProvider(AppComponent c) { super(c); }
    @Override public Object get() { return new AppComponentFactory.GameFragmentInjectorFactory(component); }
}

final class SettingsInjectorProvider extends InjectorProvider {
    SettingsInjectorProvider(AppComponent c) { super(c); }
    @Override public Object get() { return new AppComponentFactory.SettingsFragmentInjectorFactory(component); }
}

final class InfoPsmInjectorProvider extends InjectorProvider {
    InfoPsmInjectorProvider(AppComponent c) { super(c); }
    @Override public Object get() { return new AppComponentFactory.InfoPsmFragmentInjectorFactory(component); }
}

final class ThemesInjectorProvider extends InjectorProvider {
    ThemesInjectorProvider(AppComponent c) { super(c); }
    @Override public Object get() { return new AppComponentFactory.ThemesFragmentInjectorFactory(component); }
}

final class StoreInjectorProvider extends InjectorProvider {
    StoreInjectorProvider(AppComponent c) { super(c); }
    @Override public Object get() { return new AppComponentFactory.StoreFragmentInjectorFactory(component); }
}

final class PrivacyPolicyInjectorProvider extends InjectorProvider {
    PrivacyPolicyInjectorProvider(AppComponent c) { super(c); }
    @Override public Object get() { return new AppComponentFactory.PrivacyPolicyFragmentInjectorFactory(component); }
}

final class TutorialMainInjectorProvider extends InjectorProvider {
    TutorialMainInjectorProvider(AppComponent c) { super(c); }
    /**
     * The provider and factory names differ here: TutorialMain maps to
     * TutorialFragmentInjectorFactory.
     */
    @Override public Object get() { return new AppComponentFactory.TutorialFragmentInjectorFactory(component); }
}

final class TutorialPage0InjectorProvider extends InjectorProvider {
    TutorialPage0InjectorProvider(AppComponent c) { super(c); }
    /**
     * Page 0 and page 1 each have their own provider and factory, built the same way.
     */
    @Override public Object get() { return new AppComponentFactory.TutorialPage0InjectorFactory(component); }
}

final class TutorialPage1InjectorProvider extends InjectorProvider {
    TutorialPage1InjectorProvider(AppComponent c) { super(c); }
    @Override public Object get() { return new AppComponentFactory.TutorialPage1InjectorFactory(component); }
}

final class SenseLogicInjectorProvider extends InjectorProvider {
    SenseLogicInjectorProvider(AppComponent c) { super(c); }
    /**
     * The SenseLogic, Receiver and ServiceDetector factories are built from the same component as
     * the fragment factories.
     */
    @Override public Object get() { return new AppComponentFactory.SenseLogicInjectorFactory(component); }
}

final class ReceiverInjectorProvider extends InjectorProvider {
    ReceiverInjectorProvider(AppComponent c) { super(c); }
    @Override public Object get() { return new AppComponentFactory.ReceiverInjectorFactory(component); }
}

final class ServiceDetectorInjectorProvider extends InjectorProvider {
    ServiceDetectorInjectorProvider(AppComponent c) { super(c); }
    /**
     * Like every provider above, this one reads only the component it was constructed with.
     */
    @Override public Object get() { return new AppComponentFactory.ServiceDetectorInjectorFactory(component); }
}
