/*
 * Fills two fields of a RectificationMainActivitys instance that already exists, userData and
 * openTimeAdapter. Each value comes from its own Provider. create and the constructor only store
 * the providers, and nothing is fetched until injectMembers runs.
 */
package galranor.com.mainmodule.main.rectification;

import dagger.MembersInjector;

import javax.inject.Provider;

import galranor.com.mainmodule.main.patrol.adapter.OpenTimeAdapter;
import galranor.com.mainmodule.utils.UserData;

public final class RectificationMainActivitys_MembersInjector implements MembersInjector<RectificationMainActivitys> {
  private final Provider<UserData> userDataProvider;

  private final Provider<OpenTimeAdapter> openTimeAdapterProvider;

  public RectificationMainActivitys_MembersInjector(Provider<UserData> userDataProvider,
      Provider<OpenTimeAdapter> openTimeAdapterProvider) {
    this.userDataProvider = userDataProvider;
    this.openTimeAdapterProvider = openTimeAdapterProvider;
  }

  public static MembersInjector<RectificationMainActivitys> create(
      Provider<UserData> userDataProvider, Provider<OpenTimeAdapter> openTimeAdapterProvider) {
    return new RectificationMainActivitys_MembersInjector(userDataProvider, openTimeAdapterProvider);
  }

  @Override
  public void injectMembers(RectificationMainActivitys instance) {
    // UserData is assigned before the adapter, and each provider is called exactly once per
    // injection.
    injectUserData(instance, userDataProvider.get());
    // Whether repeated injections share one OpenTimeAdapter depends on what this provider returns
    // from get().
    injectOpenTimeAdapter(instance, openTimeAdapterProvider.get());
  }

  /**
   * Static, so a caller can set either field directly with a value it already has, without
   * invoking the providers.
   */
  public static void injectUserData(RectificationMainActivitys instance, UserData userData) {
    instance.userData = userData;
  }

  public static void injectOpenTimeAdapter(RectificationMainActivitys instance,
      OpenTimeAdapter openTimeAdapter) {
    instance.openTimeAdapter = openTimeAdapter;
  }
}
