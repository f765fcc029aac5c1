package cn.telnemex.telnemex.mvp.presenter;

import cn.telnemex.telnemex.common.utils.emptystate.EmptyViewHelper.ClickAction;

/**
 * Adapts ClickAction to SpecListPresenter, so clicking the list action reloads through
 * refresh.
 */
final class SpecListClickListener implements ClickAction {
  private final SpecListPresenter presenter;

  private SpecListClickListener(SpecListPresenter presenter) {
    this.presenter = presenter;
  }

  public static ClickAction create(SpecListPresenter presenter) {
    return new SpecListClickListener(presenter);
  }

  /**
   * Holds the presenter strongly for as long as this listener is kept.
   */
  @Override
  public void onClick() {
    presenter.refresh();
  }
}
