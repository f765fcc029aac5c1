// Stand-in for the NIM SDK's AVChatVideoFrame.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatVideoFrame {
}
