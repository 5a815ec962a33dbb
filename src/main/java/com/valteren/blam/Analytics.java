package com.valteren.blam;

import com.mixpanel.mixpanelapi.ClientDelivery;
import com.mixpanel.mixpanelapi.MessageBuilder;
import com.mixpanel.mixpanelapi.MixpanelAPI;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Events are queued by the caller and sent one at a time by a single background thread. Nothing is
 * queued unless setRuntimeMode(true) was called.
 */
public class Analytics
{
	private static AnalyticsThread thread = new AnalyticsThread();
	private static final int queueLength = 512;
	private static JSONObject[] messageQueue = new JSONObject[queueLength];
	private static int messageReadPos = 0;
	private static int messageWritePos = 0;

	private static MessageBuilder messageBuilder = null;

	private static boolean runtimeMode = false;

	public Analytics()
	{
		messageBuilder = new MessageBuilder("YOUR_MIXPANEL_TOKEN");
		// The static thread can only be started once. Constructing a second Analytics makes
		// Thread.start throw IllegalThreadStateException.
		thread.start();
	}

	// if false, we will do nothing
	public static void setRuntimeMode(boolean enable)
	{
		runtimeMode = enable;
	}

	public static class AnalyticsThread extends Thread
	{
		@Override
		public void run()
		{
			while (true)
			{
				JSONObject message = pullMessage();

				// message queue empty?
				if (message == null)
				{
					try
					{
						// Polls every 50 ms while the queue is empty.
						Thread.sleep(50);
					}
					catch (InterruptedException e1)
					{
						// Interruption is only logged and the loop keeps running.
						e1.printStackTrace();
					}
				}
				else
				{
					ClientDelivery delivery = new ClientDelivery();
					delivery.addMessage(message);

					try
					{
						MixpanelAPI mixpanel = new MixpanelAPI();
						mixpanel.deliver(delivery);
					}
					catch (IOException e)
					{
						// A failed delivery drops the message. It is not queued again.
						e.printStackTrace();
					}
				}

			}
		}
	}

	private static synchronized void pushMessage(JSONObject message)
	{
		// The counters never wrap; only the slot index does. The first message lands in slot 1,
		// which matches the +1 offset in pullMessage.
		// A full queue keeps its unread messages and drops the new one.
		if (messageWritePos - messageReadPos >= queueLength) return;
		int writePos = (messageWritePos + 1) % queueLength;
		messageQueue[writePos] = message;
		messageWritePos++;
	}

	// returns null if there are no messages waiting
	private static synchronized JSONObject pullMessage()
	{
		JSONObject message = null;

		if (messageReadPos < messageWritePos)
		{
			// get the next message
			int readPos = (messageReadPos + 1) % queueLength;
			message = messageQueue[readPos];
			messageReadPos++;
		}

		return message;
	}

	public static void sendMessage(String text)
	{
		// An Analytics must also have been constructed, since messageBuilder stays null until
		// then.
		if (!runtimeMode) return;
		
		String distinctId = null;
		JSONObject textEvent = messageBuilder.event(distinctId, text, null);
		pushMessage(textEvent);
	}

	public static void sendMessage(String text, String arg)
	{
		if (!runtimeMode) return;
		
		String distinctId = null;
		JSONObject props = new JSONObject();
		try
		{
			props.put("arg1", arg);
		}
		catch (JSONException e)
		{
		}
		JSONObject textEvent = messageBuilder.event(distinctId, text, props);
		pushMessage(textEvent);
	}
}
