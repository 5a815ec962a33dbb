package com.valteren.blam;

public class MessageReceiver {
    private MessageReceiverThread thread = new MessageReceiverThread();

    private static final int queueLength = 512;

    private static BlamEngineMessage messageQueue[] = new BlamEngineMessage[queueLength];
    private static int messageReadPos = 0; // next message to read is at (pos + 1) % queueLength
    private static int messageWritePos = 0; // next message will be written to (pos + 1) % queueLength

    // it is important that only 1 message receiver be created to process data sent from
    // it's designated BlamEngine Interface
    public static MessageReceiver instance = null;

    public MessageReceiver() {
        instance = this;
        thread.start();
    }

    public static class MessageReceiverThread extends Thread {
        @Override
        public void run() {

            BlamEngineConnection connection = new BlamEngineConnection(19141);
            while (true) {
                BlamEngineMessage message = connection.receive();
                MessageReceiver.instance.pushMessage(message);
            }
        }
    }

    public synchronized void pushMessage(BlamEngineMessage message) {
        // a full queue keeps its unread messages and drops the new one
        if (messageWritePos - messageReadPos >= queueLength) return;
        int writePos = (messageWritePos + 1) % queueLength;
        messageQueue[writePos] = message;
        messageWritePos++;
    }

    public synchronized BlamEngineMessage pullMessage() {
        BlamEngineMessage message = new BlamEngineMessage();
        if (messageReadPos < messageWritePos) {
            int readPos = (messageReadPos + 1) % queueLength;
            message = messageQueue[readPos];
            messageReadPos++;
        }
        return message;
    }

}
