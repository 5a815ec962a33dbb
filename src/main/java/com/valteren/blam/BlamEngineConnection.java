/*
 * Exchanges UDP datagrams with a process at port 19140 on the loopback address, carrying
 * BlamEngineMessage bytes in both directions. Each constructor opens a socket and resolves the
 * loopback address. The one-argument constructor also binds the socket to a chosen local port.
 * send turns one message into one packet. receive blocks until one packet arrives and loads it
 * into a new BlamEngineMessage through a shared 2048-byte buffer. Any socket, address or I/O
 * failure is rethrown as an unchecked RuntimeException.
 */
package com.valteren.blam;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

public class BlamEngineConnection
{
	private DatagramSocket socket = null;
	private InetAddress address;
	private final int port;
	/**
	 * Every receive call reuses this buffer. A datagram longer than 2048 bytes is cut to fit,
	 * because DatagramPacket discards data past its buffer length.
	 */
	private byte[] tempByteArray = new byte[2048];

	BlamEngineConnection()
	{
		try
		{
			// No port is given here, so the system picks a free local port. Anything the engine
			// sends back arrives at that port.
			socket = new DatagramSocket();
		}
		catch (SocketException e)
		{
			e.printStackTrace();
			throw new RuntimeException("socket = new DatagramSocket(); failed.", e);
		}

		try
		{
			// getByName(null) yields the loopback address, so this connection only reaches a
			// process on the same machine.
			address = InetAddress.getByName(null);
		}
		catch (UnknownHostException e)
		{
			e.printStackTrace();
			throw new RuntimeException("address = InetAddress.getByName(null); failed.", e);
		}

		// fixed engine port on the loopback address
		port = 19140;
	}

	/**
	 * Binds to recvPort and sends to the engine's port 19140 on the loopback address.
	 */
	BlamEngineConnection(int recvPort)
	{
		try
		{
			socket = new DatagramSocket(recvPort);
		}
		catch (SocketException e)
		{
			e.printStackTrace();
			throw new RuntimeException("socket = new DatagramSocket(recvPort); failed.", e);
		}

		try
		{
			address = InetAddress.getByName(null);
		}
		catch (UnknownHostException e)
		{
			e.printStackTrace();
			throw new RuntimeException("address = InetAddress.getByName(null); failed.", e);
		}

		port = 19140;
	}

	public void send(BlamEngineMessage message)
	{
		byte[] byteArray = message.getByteArray();

		DatagramPacket packet = new DatagramPacket(byteArray, byteArray.length, address, port);
		try
		{
			socket.send(packet);
		}
		catch (IOException e)
		{
			e.printStackTrace();
			throw new RuntimeException("BlamEngineConnection::send failed.", e);
		}
	}

	public BlamEngineMessage receive()
	{
		BlamEngineMessage message = new BlamEngineMessage();
		// receive ignores the address and port set on the packet and overwrites them with the
		// sender's.
		DatagramPacket packet = new DatagramPacket(tempByteArray, tempByteArray.length, address, port);

		try
		{
			socket.receive(packet);
			// getLength is this datagram's byte count, so only those bytes are copied, even if
			// older data sits further along in the buffer.
			message.constructFrom(packet.getData(), packet.getLength());
		}
		catch (IOException e)
		{
			e.printStackTrace();
			throw new RuntimeException("BlamEngineConnection::receive; failed.", e);
		}

		return message;
	}
}
