/*
 * Holds one message for the engine link, in either direction. An outgoing message is built by
 * appending a command byte, sub-command bytes and big-endian integers to a growing byte stream,
 * and getByteArray then reads it out whole. An incoming message is loaded by constructFrom into a
 * 2048-byte buffer and consumed front to back by readByte and readInteger, which share one read
 * position. The writing and reading halves keep separate storage, so pushes never change what is
 * read.
 */
package com.valteren.blam;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;

public class BlamEngineMessage
{
	// command bytes sent to the engine
	public static final byte commandBlockAction = 'U';
	public static final byte commandUnloadSession = 'V';
	public static final byte subcmdAnchorBlockAdded = 1;
	public static final byte subcmdAnchorBlockRemoved = 2;
	public static final byte subcmdSeqEventBlockAdded = 3;
	public static final byte subcmdSeqEventBlockRemoved = 4;
	public static final byte subcmdEnvBlockAdded = 5;
	public static final byte subcmdEnvBlockRemoved = 6;
	public static final byte subcmdFilterBlockAdded = 7;
	public static final byte subcmdFilterBlockRemoved = 8;
	public static final byte subcmdOscBlockAdded = 9;
	public static final byte subcmdOscBlockRemoved = 10;
	public static final byte subcmdSplitterBlockAdded = 11;
	public static final byte subcmdSplitterBlockRemoved = 12;
	public static final byte subcmdMcBlockAdded = 13;
	public static final byte subcmdMcBlockRemoved = 14;
	public static final byte subcmdSampleBankBlockAdded = 15;
	public static final byte subcmdSampleBankBlockRemoved = 16;
	public static final byte subcmdMixerBlockAdded = 17;
	public static final byte subcmdMixerBlockRemoved = 18;
	public static final byte subcmdLFOBlockAdded = 19;
	public static final byte subcmdLFOBlockRemoved = 20;
	public static final byte subcmdClockBlockAdded = 21;
	public static final byte subcmdClockBlockRemoved = 22;
	public static final byte subcmdDelayBlockAdded = 23;
	public static final byte subcmdDelayBlockRemoved = 24;
	public static final byte subcmdMIDIInBlockAdded = 25;
	public static final byte subcmdMIDIInBlockRemoved = 26;
	public static final byte subcmdMIDIOutBlockAdded = 27;
	public static final byte subcmdMIDIOutBlockRemoved = 28;
	public static final byte subcmdNoteMapperBlockAdded = 29;
	public static final byte subcmdNoteMapperBlockRemoved = 30;
	public static final byte subcmdSampleBlockAdded = 31;
	public static final byte subcmdSampleBlockRemoved = 32;
	public static final byte subcmdReverbBlockAdded = 33;
	public static final byte subcmdReverbBlockRemoved = 34;
	public static final byte subcmdRedstoneWireBlockAdded = 35;
	public static final byte subcmdRedstoneWireBlockRemoved = 36;
	public static final byte subcmdBitcrusherBlockAdded = 37;
	public static final byte subcmdBitcrusherBlockRemoved = 38;
	public static final byte subcmdDistortionBlockAdded = 39;
	public static final byte subcmdDistortionBlockRemoved = 40;

	/**
	 * The two power sub-commands use 0xF0 and 0xF1, well apart from the 1 to 40 add/remove range.
	 * The cast is needed because 240 and 241 lie outside byte's range.
	 */
	public static final byte subcmdBlockPowerInitialState = (byte) 0xF0;
	public static final byte subcmdBlockPowerStateChange = (byte) 0xF1;

	/**
	 * Buffer for the writing half. It grows as values are pushed, and getByteArray returns a copy
	 * of everything pushed so far.
	 */
	private ByteArrayOutputStream stream = new ByteArrayOutputStream();
	/**
	 * Scratch arrays reused by each pushInt32 and pushInt64 call instead of being allocated anew.
	 */
	private byte[] intBytes = new byte[4];
	private byte[] longintBytes = new byte[8];
	
	// these are used by the reader
	private byte[] bytes = new byte[2048];
	/**
	 * Index of the next byte that readByte or readBigInteger will return. Only reads advance it,
	 * and constructFrom leaves it where it is.
	 */
	private int streamPosition = 0;
	private int streamLength = 0;

	public byte[] getByteArray()
	{
		return stream.toByteArray();
	}

	public void pushByteValue(byte i)
	{
		stream.write(i);
	}

	/**
	 * Fills intBytes from the last slot backwards, keeping the low byte at each step, so the
	 * stream gets big-endian order. For example, 0x01020304 is written as 01 02 03 04, and -1 as
	 * FF FF FF FF.
	 */
	public void pushInt32(int i)
	{
		intBytes[3] = (byte) i;
		i >>>= 8;
		intBytes[2] = (byte) i;
		i >>>= 8;
		intBytes[1] = (byte) i;
		i >>>= 8;
		intBytes[0] = (byte) i;

		try
		{
			stream.write(intBytes);
		}
		catch (IOException ex)
		{
			// write(byte[]) comes from OutputStream and declares IOException, so this catch is
			// required even though the stream is in memory.
			throw new RuntimeException("You're screwed: IOException writing to a ByteArrayOutputStream", ex);
		}
	}

	/**
	 * Uses the same big-endian layout over eight bytes, so 1L is written as seven 00 bytes
	 * followed by 01.
	 */
	public void pushInt64(long value)
	{
		longintBytes[7] = (byte) value;
		value >>>= 8;
		longintBytes[6] = (byte) value;
		value >>>= 8;
		longintBytes[5] = (byte) value;
		value >>>= 8;
		longintBytes[4] = (byte) value;
		value >>>= 8;
		longintBytes[3] = (byte) value;
		value >>>= 8;
		longintBytes[2] = (byte) value;
		value >>>= 8;
		longintBytes[1] = (byte) value;
		value >>>= 8;
		longintBytes[0] = (byte) value;

		try
		{
			stream.write(longintBytes);
		}
		catch (IOException ex)
		{
			throw new RuntimeException("You're screwed: IOException writing to a ByteArrayOutputStream", ex);
		}
	}

	//
	// below here for reading data from a message after
	// it has arrived from the server
	//

	public void constructFrom(byte[] byteArray, int length)
	{
		// Copies the first length bytes into the read buffer, so length must not exceed 2048.
		// BlamEngineConnection receives into a buffer of that same size.
		for (int i = 0; i < length; i++)
			bytes[i] = byteArray[i];
		streamLength = length;
	}

	public boolean hasData()
	{
		// An empty datagram gives length 0, so this returns false both for that case and for a
		// message that was never filled.
		return streamLength != 0;
	}
	
	/**
	 * Copies the next numBytes bytes and decodes them as a signed big-endian number. For example,
	 * FF FF FF FE gives -2, and 00 00 01 00 gives 256.
	 */
	private BigInteger readBigInteger(int numBytes)
	{
		byte[] myBytes = new byte[numBytes];
		System.arraycopy(bytes, streamPosition, myBytes, 0, numBytes);
		streamPosition += numBytes;
		return new BigInteger(myBytes);
	}
	
	public byte readByte()
	{
		// Returns the byte at the current position and then advances, so successive calls walk
		// through the message in order.
		return bytes[streamPosition++];
	}

	public Integer readInteger()
	{
		// Reads four bytes in the layout pushInt32 writes, so values round-trip; for example,
		// 0x01020304 comes back as 16909060.
		return readBigInteger(4).intValue();
	}
}
