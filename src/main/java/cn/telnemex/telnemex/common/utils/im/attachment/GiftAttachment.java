/*
 * Builds a gift chat attachment by handing the fixed "gift" catalog name and the given gift id to
 * CustomAttachment.
 */
package cn.telnemex.telnemex.common.utils.im.attachment;

/**
 * A gift sent in a chat or a call: a type-5 attachment of the "gift" catalog whose chartlet is the gift id.
 */
public class GiftAttachment extends CustomAttachment {
    public GiftAttachment() {
    }

    public GiftAttachment(String giftId) {
        super("gift", giftId);
    }
}
