/*
 * Injects a UserData into the userData field of a ProblemAssignActivity that already exists. The
 * value comes from the stored Provider each time injectMembers runs.
 */
package galranor.com.mainmodule.main.problem;

import dagger.MembersInjector;

import javax.inject.Provider;

import galranor.com.mainmodule.utils.UserData;

public final class ProblemAssignActivity_MembersInjector implements MembersInjector<ProblemAssignActivity> {
  private final Provider<UserData> userDataProvider;

  public ProblemAssignActivity_MembersInjector(Provider<UserData> userDataProvider) {
    this.userDataProvider = userDataProvider;
  }

  public static MembersInjector<ProblemAssignActivity> create(
      Provider<UserData> userDataProvider) {
    return new ProblemAssignActivity_MembersInjector(userDataProvider);
  }

  @Override
  public void injectMembers(ProblemAssignActivity instance) {
    // Calls get() once per call, so the activity receives whatever instance the provider supplies
    // at that moment.
    injectUserData(instance, userDataProvider.get());
  }

  /**
   * Static, so a caller can assign an already obtained UserData directly.
   */
  public static void injectUserData(ProblemAssignActivity instance, UserData userData) {
    instance.userData = userData;
  }
}
