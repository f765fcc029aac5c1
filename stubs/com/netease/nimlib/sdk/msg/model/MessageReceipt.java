// Stand-in for the NIM SDK's MessageReceipt (only observed; read receipts are kept on the sender's messages).
package com.netease.nimlib.sdk.msg.model;

public class MessageReceipt {
}
