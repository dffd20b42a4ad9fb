/*
 * Injects a UserData into the userData field of an InspectionPictureAdapter that already exists.
 * The value comes from the stored Provider each time injectMembers runs.
 */
package galranor.com.mainmodule.main.patrol.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import galranor.com.mainmodule.utils.UserData;

public final class InspectionPictureAdapter_MembersInjector implements MembersInjector<InspectionPictureAdapter> {
  private final Provider<UserData> userDataProvider;

  public InspectionPictureAdapter_MembersInjector(Provider<UserData> userDataProvider) {
    this.userDataProvider = userDataProvider;
  }

  public static MembersInjector<InspectionPictureAdapter> create(
      Provider<UserData> userDataProvider) {
    return new InspectionPictureAdapter_MembersInjector(userDataProvider);
  }

  @Override
  public void injectMembers(InspectionPictureAdapter instance) {
    // Calls get() once per injection, so whether adapters share one UserData depends on what the
    // provider returns.
    injectUserData(instance, userDataProvider.get());
  }

  /**
   * Static, so a caller holding a UserData can set the field directly without going through the
   * provider.
   */
  public static void injectUserData(InspectionPictureAdapter instance, UserData userData) {
    instance.userData = userData;
  }
}
