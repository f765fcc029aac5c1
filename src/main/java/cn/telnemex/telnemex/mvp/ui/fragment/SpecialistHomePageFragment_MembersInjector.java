/*
 * Fills the specialist home page fragment's two presenter fields through Dagger's MembersInjector:
 * injectMembers hands the fragment to injectPresenters, which asks each stored Provider for an
 * instance and writes it in. The SpecialistHomePagePresenter goes into the base class field
 * through BaseFragment_MembersInjector.injectMPresenter, then the ConversationPresenter is set by
 * injectConversationPresenter. get() is called on every injection, so whether fragments share a
 * presenter depends on each provider.
 */
package cn.telnemex.telnemex.mvp.ui.fragment;

import cn.telnemex.telnemex.mvp.presenter.ConversationPresenter;
import cn.telnemex.telnemex.mvp.presenter.SpecialistHomePagePresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialistHomePageFragment_MembersInjector implements MembersInjector<SpecialistHomePageFragment> {
  private Provider<SpecialistHomePagePresenter> specialistHomePagePresenterProvider;

  private Provider<ConversationPresenter> conversationPresenterProvider;

  public SpecialistHomePageFragment_MembersInjector(
      Provider<SpecialistHomePagePresenter> specialistHomePagePresenterProvider,
      Provider<ConversationPresenter> conversationPresenterProvider) {
    this.specialistHomePagePresenterProvider = specialistHomePagePresenterProvider;
    this.conversationPresenterProvider = conversationPresenterProvider;
  }

  public static MembersInjector<SpecialistHomePageFragment> create(
      Provider<SpecialistHomePagePresenter> specialistHomePagePresenterProvider,
      Provider<ConversationPresenter> conversationPresenterProvider) {
    return new SpecialistHomePageFragment_MembersInjector(
        specialistHomePagePresenterProvider, conversationPresenterProvider);
  }

  @Override
  public void injectMembers(SpecialistHomePageFragment instance) {
    injectPresenters(instance);
  }

  /**
   * The base-class presenter is injected before the conversation presenter. A null provider
   * fails here with a NullPointerException.
   */
  public void injectPresenters(SpecialistHomePageFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment,
        specialistHomePagePresenterProvider.get());
    injectConversationPresenter(fragment, conversationPresenterProvider.get());
  }

  /**
   * Writes the field directly, so conversationPresenter cannot be private in the fragment; being
   * static, it needs no injector instance or providers.
   */
  public static void injectConversationPresenter(SpecialistHomePageFragment instance,
      ConversationPresenter conversationPresenter) {
    instance.conversationPresenter = conversationPresenter;
  }
}
