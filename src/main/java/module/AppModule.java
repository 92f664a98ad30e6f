package module;

/**
 * The component's module instance: the ad controller binding is built from it
 * (repository.TwoProviderFactory's ad-module constructor). It holds no state.
 */
public final class AppModule {
}
