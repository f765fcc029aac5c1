/*
 * Captures a presenter and a list position at creation, so that a later run, wherever the Runnable
 * is posted, calls refreshViewHolder with that fixed position.
 */
package cn.telnemex.telnemex.mvp.presenter;

final class ConversationScrollRunnable implements Runnable {
  private final ConversationPresenter presenter;

  private final int position;

  private ConversationScrollRunnable(ConversationPresenter presenter, int position) {
    this.presenter = presenter;
    this.position = position;
  }

  public static Runnable create(ConversationPresenter presenter, int position) {
    return new ConversationScrollRunnable(presenter, position);
  }

  @Override
  public void run() {
    this.presenter.refreshViewHolder(this.position);
  }
}
