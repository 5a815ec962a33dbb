/*
 * Mirrors the game world's music blocks into an external engine as binary messages, and applies
 * the engine's replies to the client world. Chunk loads and block placements go through
 * refreshBlockAtPos, which matches the block by identity, reads its settings from its tile entity
 * and calls a matching on…Placed method. Block breaks go through onBlockRemove to an on…Removed
 * method. Both kinds end in one of two sendBlockMessage overloads, which share one lazily created
 * connection. onPlayerTick drains the MessageReceiver created in the constructor and turns each
 * reply into a block change or a particle.
 */
package com.valteren.blam;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.ChunkEvent;

/**
 * Holds one outgoing connection, created on first use, and one receiver. The three lists of
 * handled blocks in isBlamBlock, onBlockRemove and refreshBlockAtPos hold the same twenty blocks
 * and must be changed together.
 */
public class WorldStateManager
{
	/**
	 * Multiplies chunk indices into block coordinates in onChunkLoad, and bounds its x and z loops.
	 */
	public static int chunkSize = 16;
	
	/**
	 * Starts null and is created by the first sendBlockMessage or sendUnloadAllMessage call; every
	 * later block message reuses this same instance.
	 */
	private BlamEngineConnection blamEngineConnection = null;
	/**
	 * Created once here and read only by onPlayerTick, which pulls the engine's replies from it.
	 */
	private MessageReceiver messageReceiver = null;
	
	public WorldStateManager()
	{
		this.messageReceiver = new MessageReceiver();
		
		// This connection is a local and is not stored in blamEngineConnection, so the field stays
		// null until the first block message creates its own connection.
		BlamEngineConnection con = new BlamEngineConnection();
		BlamEngineMessage message = new BlamEngineMessage();
		
		// A fixed byte followed by three fixed int32 values. Unlike block messages, it does not
		// begin with commandBlockAction.
		message.pushByteValue((byte)88);
		message.pushInt32(1000);
		message.pushInt32(2000);
		message.pushInt32(3000);
		
		con.send(message);
	}
	
	@SubscribeEvent
	public void onChunkLoad(ChunkEvent.Load event)
	{
		Chunk chunk = event.getChunk();
		
		// The scan runs only when event.world.field_72995_K is false. Otherwise, the loaded chunk
		// is ignored entirely.
		if (event.world.field_72995_K == false)
		{
		
			// Only layers 0 to 127 of each chunk are scanned, so blocks above y 127 are not
			// reported when the chunk loads.
			for (int xOffset = 0; xOffset < chunkSize; xOffset++)
			{
				for (int yOffset = 0; yOffset < 128; yOffset++)
				{
					for (int zOffset = 0; zOffset < chunkSize; zOffset++)
					{
						// Chunk-local offsets become world coordinates here. For example, with
						// field_76635_g at -2 and xOffset 5, xPos is -2 * 16 + 5 = -27; z is
						// derived the same way from field_76647_h.
						int xPos = (chunk.field_76635_g * chunkSize) + xOffset;
						int yPos = yOffset;
						int zPos = (chunk.field_76647_h * chunkSize) + zOffset;
				
						// The block is read with the chunk-local offsets, while refreshBlockAtPos
						// below gets the world coordinates it needs for metadata and tile-entity
						// lookups.
						Block block = chunk.func_150810_a(xOffset, yOffset, zOffset);
				
						// This call runs for 16 * 128 * 16 = 32768 positions per chunk; positions
						// holding a block outside the handled set send nothing.
						refreshBlockAtPos(event.world, block, xPos, yPos, zPos);
					}
				}
			}
		}
	}
	
	@SubscribeEvent
	public void onBlockPlaceEvent(BlockEvent.PlaceEvent event)
	{
		// As for a chunk load, only the server's world reports a placement.
		if (event.world.field_72995_K) return;
		
		// The block is read back from the world at the event position, so the refresh reports
		// whatever now stands there, including its current metadata and tile entity.
		Block block = event.world.func_147439_a(event.x, event.y, event.z);
		
		refreshBlockAtPos(event.world, block, event.x, event.y, event.z);
		
		// Only blocks accepted by isBlamBlock are reported to analytics, with the result of
		// block.func_149732_F() as the second argument; the engine message above is sent first
		// either way.
		if (this.isBlamBlock(block))
		{
			RockBlockMain.analytics.sendMessage("onBlockPlaceEvent", block.func_149732_F());
		}
	}
	
	@SubscribeEvent
	public void onBlockBreakEvent(BlockEvent.BreakEvent event)
	{
		// Unlike the other two world handlers, this one has no field_72995_K check. The removal
		// goes straight to onBlockRemove, with the block carried by the event and only its
		// coordinates.
		this.onBlockRemove(event.block, event.x, event.y, event.z);
	}
	
	/**
	 * Compares by reference against the nineteen RockBlockMain blocks and Blocks.field_150488_af,
	 * returning true on the first match. Any other block, including null, falls through to false.
	 */
	public boolean isBlamBlock(Block block)
	{
        if (block == RockBlockMain.anchorBlock)
        {
        	return true;
        }
        
        if (block == RockBlockMain.seqEventBlock)
        {
        	return true;
        }
        
        if (block == RockBlockMain.envBlock)
        {
        	return true;
        }
        
        if (block == RockBlockMain.filterBlock)
        {
        	return true;
        }
        
        if (block == RockBlockMain.oscBlock)
        {
        	return true;
        }
        
        if (block == RockBlockMain.sampleBankBlock)
        {
        	return true;
        }
        
        if (block == RockBlockMain.splitterBlock)
        {
        	return true;
        }
        
        if (block == RockBlockMain.mcBlock)
        {
        	return true;
        }
        
        if (block == RockBlockMain.mixerBlock)
        {
        	return true;
        }
        
        if (block == RockBlockMain.lfoBlock)
        {
        	return true;
        }
        
        if (block == RockBlockMain.clockBlock)
        {
        	return true;
        }
        
        if (block == RockBlockMain.delayBlock)
        {
        	return true;
        }
        
        if (block == RockBlockMain.midiInBlock)
        {
        	return true;
        }
        
        if (block == RockBlockMain.midiOutBlock)
        {
        	return true;
        }
        
        if (block == RockBlockMain.noteMapperBlock)
        {
        	return true;
        }
        
        if (block == RockBlockMain.sampleBlock)
        {
        	return true;
        }
        
        if (block == RockBlockMain.reverbBlock)
        {
        	return true;
        }
        
        if (block == RockBlockMain.bitcrusherBlock)
        {
        	return true;
        }
        
        if (block == RockBlockMain.distortionBlock)
        {
        	return true;
        }
        
        if (block == Blocks.field_150488_af)
        {
        	return true;
        }
		
        return false;
	}
	
	public void onBlockRemove(Block block, int x, int y, int z)
	{
		// Dispatches by reference in the same order as isBlamBlock. An unmatched or null block
		// calls nothing, so no message is sent.
		if (block == RockBlockMain.anchorBlock)
        {
        	this.onAnchorBlockRemoved(x, y, z);
        }
        else if (block == RockBlockMain.seqEventBlock)
        {
        	this.onSeqEventBlockRemoved(x, y, z);
        }
        else if (block == RockBlockMain.envBlock)
        {
        	this.onEnvBlockRemoved(x, y, z);
        }
        else if (block == RockBlockMain.filterBlock)
        {
        	this.onFilterBlockRemoved(x, y, z);
        }
        else if (block == RockBlockMain.oscBlock)
        {
        	this.onOscBlockRemoved(x, y, z);
        }
        else if (block == RockBlockMain.sampleBankBlock)
        {
        	this.onSampleBankBlockRemoved(x, y, z);
        }
        else if (block == RockBlockMain.splitterBlock)
        {
        	this.onSplitterBlockRemoved(x, y, z);
        }
        else if (block == RockBlockMain.mcBlock)
        {
        	this.onMcBlockRemoved(x, y, z);
        }
        else if (block == RockBlockMain.mixerBlock)
        {
        	this.onMixerBlockRemoved(x, y, z);
        }
        else if (block == RockBlockMain.lfoBlock)
        {
        	this.onLFOBlockRemoved(x, y, z);
        }
        else if (block == RockBlockMain.clockBlock)
        {
        	this.onClockBlockRemoved(x, y, z);
        }
        else if (block == RockBlockMain.delayBlock)
        {
        	this.onDelayBlockRemoved(x, y, z);
        }
        else if (block == RockBlockMain.midiInBlock)
        {
        	this.onMIDIInBlockRemoved(x, y, z);
        }
        else if (block == RockBlockMain.midiOutBlock)
        {
        	this.onMIDIOutBlockRemoved(x, y, z);
        }
        else if (block == RockBlockMain.noteMapperBlock)
        {
        	this.onNoteMapperBlockRemoved(x, y, z);
        }
        else if (block == RockBlockMain.sampleBlock)
        {
        	this.onSampleBlockRemoved(x, y, z);
        }
        else if (block == RockBlockMain.reverbBlock)
        {
        	this.onReverbBlockRemoved(x, y, z);
        }
        else if (block == RockBlockMain.bitcrusherBlock)
        {
        	this.onBitcrusherBlockRemoved(x, y, z);
        }
        else if (block == RockBlockMain.distortionBlock)
        {
        	this.onDistortionBlockRemoved(x, y, z);
        }
        else if (block == Blocks.field_150488_af)
        {
        	this.onRedstoneWireBlockRemoved(x, y, z);
        }
	}
	
	public void refreshBlockAtPos(World world, Block block, int xPos, int yPos, int zPos)
	{
		// Metadata is read once, before the branch, and every placed message in the chain carries
		// it as blkMeta.
		int blkMeta = world.func_72805_g(xPos, yPos, zPos);
		// Set only in the anchor and clock branches, so that those two block types get a second
		// message reporting their initial power state.
		boolean checkPowerState = false;
		
        if (block == RockBlockMain.anchorBlock)
        {
        	TileEntity entity = world.func_147438_o(xPos, yPos, zPos);

    		// When the tile entity is missing or of another class, no added message is sent.
    		// checkPowerState is still set below, so the power-state message goes out anyway.
    		if (entity != null && entity instanceof TileEntitySequencer)
    		{
    			TileEntitySequencer seqEntity = (TileEntitySequencer)entity;
    			
    			this.onAnchorBlockPlaced(xPos, yPos, zPos, blkMeta, seqEntity.getUnitSize(), seqEntity.getStepCount());
    		}
        	checkPowerState = true;
        }
        else if (block == RockBlockMain.seqEventBlock)
        {
        	// Sequencer-event, splitter and redstone-wire blocks need no tile entity. Their added
        	// messages carry only metadata, with all four parameters zero.
        	this.onSeqEventBlockPlaced(xPos, yPos, zPos, blkMeta);
        }
        else if (block == RockBlockMain.envBlock)
        {
        	TileEntity entity = world.func_147438_o(xPos, yPos, zPos);
        	
        	if (entity != null && entity instanceof TileEntityEnv)
        	{
        		TileEntityEnv envEntity = (TileEntityEnv)entity;
        		
        		this.onEnvBlockPlaced(xPos, yPos, zPos, blkMeta, 
        							  envEntity.getAttack(), envEntity.getDecay(), 
        							  envEntity.getSustain(), envEntity.getRelease());
        	}
        }
        else if (block == RockBlockMain.filterBlock)
        {
        	TileEntity entity = world.func_147438_o(xPos, yPos, zPos);
        	
        	if (entity != null && entity instanceof TileEntityFilter)
        	{
        		TileEntityFilter filterEntity = (TileEntityFilter)entity;
        		
        		onFilterBlockPlaced(xPos, yPos, zPos, blkMeta, 
        							filterEntity.getCutoff(), filterEntity.getRes());
        	}
        }
        else if (block == RockBlockMain.oscBlock)
        {
	        TileEntity entity = world.func_147438_o(xPos, yPos, zPos);
	    	
	    	if (entity != null && entity instanceof TileEntityOsc)
	    	{
	    		TileEntityOsc oscEntity = (TileEntityOsc)entity;
	    		
	    		this.onOscBlockPlaced(xPos, yPos, zPos, blkMeta, 
	    							  oscEntity.getOscType(), oscEntity.getOctaveOffset(), 
	    							  oscEntity.getFineTuning());
	    	}
        }
        else if (block == RockBlockMain.sampleBankBlock)
        {
        	TileEntity entity = world.func_147438_o(xPos, yPos, zPos);

    		if (entity != null)
    		{
    			if (entity instanceof TileEntitySampleBank)
    			{
    				TileEntitySampleBank bankEntity = (TileEntitySampleBank)entity;
    			
    				// These branches call through the static RockBlockMain.worldStateManager
    				// rather than this, so the message goes out on that instance's connection.
    				RockBlockMain.worldStateManager.onSampleBankBlockPlaced(xPos, yPos, zPos, blkMeta, bankEntity.getBankSel());
    			}
    		}
        }
        else if (block == RockBlockMain.splitterBlock)
        {
        	this.onSplitterBlockPlaced(xPos, yPos, zPos, blkMeta);
        }
        else if (block == RockBlockMain.mcBlock)
        {
        	TileEntity entity = world.func_147438_o(xPos, yPos, zPos);

    		if (entity != null)
    		{
    			if (entity instanceof TileEntityMasterControl)
    			{
    				TileEntityMasterControl mcEntity = (TileEntityMasterControl)entity;
    			
    				float tempo = mcEntity.getTempo();
    				int rootKey = mcEntity.getRootNote();
    				int keyMode = mcEntity.getKeyMode();
    				
    				// The float tempo is scaled by 1000 and truncated toward zero to fit an int
    				// parameter. For example, 120.5 becomes 120500, and 0.0015 becomes 1. Root
    				// note and key mode follow as p2 and p3.
    				this.onMcBlockPlaced(xPos, yPos, zPos, blkMeta, (int)(tempo * 1000.0f), rootKey, keyMode);
    			}
    		}
        }
        else if (block == RockBlockMain.mixerBlock)
        {
        	TileEntity entity = world.func_147438_o(xPos, yPos, zPos);

    		if (entity != null)
    		{
    			if (entity instanceof TileEntityMixer)
    			{
    				TileEntityMixer mixerEntity = (TileEntityMixer)entity;
    			
    				RockBlockMain.worldStateManager.onMixerBlockPlaced(xPos, yPos, zPos, blkMeta, mixerEntity.getLevel());
    			}
    		}
        }
        else if (block == RockBlockMain.lfoBlock)
        {
        	TileEntity entity = world.func_147438_o(xPos, yPos, zPos);

    		if (entity != null)
    		{
    			if (entity instanceof TileEntityLFO)
    			{
    				TileEntityLFO lfoEntity = (TileEntityLFO)entity;
    			
    				RockBlockMain.worldStateManager.onLFOBlockPlaced(xPos, yPos, zPos, blkMeta, 
    																 lfoEntity.getLFOType(), lfoEntity.getFreq(),
    																 lfoEntity.getAmount());
    			}
    		}
        }
        else if (block == RockBlockMain.clockBlock)
        {
        	TileEntity entity = world.func_147438_o(xPos, yPos, zPos);

    		if (entity != null)
    		{
    			if (entity instanceof TileEntityClock)
    			{
    				TileEntityClock clkEntity = (TileEntityClock)entity;
    			
    				RockBlockMain.worldStateManager.onClockBlockPlaced(xPos, yPos, zPos, blkMeta, clkEntity.getUnitSize());
    			}
    		}
    		
        	// Set outside the instanceof check, as in the anchor branch, so the clock's power
        	// state is reported even when its tile entity is absent.
        	checkPowerState = true;
        }
        else if (block == RockBlockMain.delayBlock)
        {
        	TileEntity entity = world.func_147438_o(xPos, yPos, zPos);

    		if (entity != null)
    		{
    			if (entity instanceof TileEntityDelay)
    			{
    				TileEntityDelay dlyEntity = (TileEntityDelay)entity;
    			
    				RockBlockMain.worldStateManager.onDelayBlockPlaced(xPos, yPos, zPos, blkMeta, 
    																   dlyEntity.getDelayTime(), dlyEntity.getFeedback(),
    																   dlyEntity.getWetDryMix()); 
    			}
    		}
        }
        else if (block == RockBlockMain.midiInBlock)
        {
        	TileEntity entity = world.func_147438_o(xPos, yPos, zPos);

    		if (entity != null)
    		{
    			if (entity instanceof TileEntityMIDIIn)
    			{
    				TileEntityMIDIIn midiEntity = (TileEntityMIDIIn)entity;
    			
    				RockBlockMain.worldStateManager.onMIDIInBlockPlaced(xPos, yPos, zPos, blkMeta, midiEntity.getType(),
    																	midiEntity.getChannel(), midiEntity.getControl()); 
    			}
    		}
        }
        else if (block == RockBlockMain.midiOutBlock)
        {
        	TileEntity entity = world.func_147438_o(xPos, yPos, zPos);

    		if (entity != null)
    		{
    			if (entity instanceof TileEntityMIDIOut)
    			{
    				TileEntityMIDIOut midiEntity = (TileEntityMIDIOut)entity;
    			
    				RockBlockMain.worldStateManager.onMIDIOutBlockPlaced(xPos, yPos, zPos, blkMeta, midiEntity.getType(),
    																	 midiEntity.getChannel(), midiEntity.getControl()); 
    			}
    		}
        }
        else if (block == RockBlockMain.noteMapperBlock)
        {
        	TileEntity entity = world.func_147438_o(xPos, yPos, zPos);

    		if (entity != null)
    		{
    			if (entity instanceof TileEntityNoteMapper)
    			{
    				TileEntityNoteMapper nmEntity = (TileEntityNoteMapper)entity;
    			
    				RockBlockMain.worldStateManager.onNoteMapperBlockPlaced(xPos, yPos, zPos, blkMeta,
    																	 	nmEntity.getRootNote(), nmEntity.getMode()); 
    			}
    		}
        }
        else if (block == RockBlockMain.sampleBlock)
        {
        	TileEntity entity = world.func_147438_o(xPos, yPos, zPos);

    		if (entity != null)
    		{
    			if (entity instanceof TileEntitySample)
    			{
    				TileEntitySample samEntity = (TileEntitySample)entity;
    			
    				RockBlockMain.worldStateManager.onSampleBlockPlaced(xPos, yPos, zPos, blkMeta,
    																	samEntity.getBankSel(), samEntity.getSampleSel()); 
    			}
    		}
        }
        else if (block == RockBlockMain.reverbBlock)
        {
        	TileEntity entity = world.func_147438_o(xPos, yPos, zPos);

    		if (entity != null)
    		{
    			if (entity instanceof TileEntityReverb)
    			{
    				TileEntityReverb revEntity = (TileEntityReverb)entity;
    			
    				RockBlockMain.worldStateManager.onReverbBlockPlaced(xPos, yPos, zPos, blkMeta,
    																	revEntity.getRoomSize(), revEntity.getDecayTime(),
    																	revEntity.getWetAmount()); 
    			}
    		}
        }
        else if (block == RockBlockMain.bitcrusherBlock)
        {
        	TileEntity entity = world.func_147438_o(xPos, yPos, zPos);

    		if (entity != null)
    		{
    			if (entity instanceof TileEntityBitcrusher)
    			{
    				TileEntityBitcrusher bitEntity = (TileEntityBitcrusher)entity;
    			
    				RockBlockMain.worldStateManager.onBitcrusherBlockPlaced(xPos, yPos, zPos, blkMeta,
    																		bitEntity.getFrequency(), bitEntity.getResolution()); 
    			}
    		}
        }
        else if (block == RockBlockMain.distortionBlock)
        {
        	TileEntity entity = world.func_147438_o(xPos, yPos, zPos);

    		if (entity != null)
    		{
    			if (entity instanceof TileEntityDistortion)
    			{
    				TileEntityDistortion disEntity = (TileEntityDistortion)entity;
    			
    				RockBlockMain.worldStateManager.onDistortionBlockPlaced(xPos, yPos, zPos, blkMeta,
    																		disEntity.getAmount()); 
    			}
    		}
        }
        else if (block == Blocks.field_150488_af)
        {
        	this.onRedstoneWireBlockPlaced(xPos, yPos, zPos, blkMeta);
        }
        
        
        if (checkPowerState)
        {
        	// Get power state
    		int powered = 0;
    		
    		// powered becomes 1 only when BlockUtils.isIndirectlyGettingPower returns true, and
    		// otherwise stays 0.
    		if (BlockUtils.isIndirectlyGettingPower(world, xPos, yPos, zPos) == true)
    		{
    			powered = 1;
    		}
    		
    		// The initial power state travels in p1 alongside the block's metadata, with p2 to p4
    		// zero. Because it is sent after the added message from the branch above, the engine
    		// receives it after the block itself.
    		this.sendBlockMessage(BlamEngineMessage.subcmdBlockPowerInitialState, xPos, yPos, zPos, blkMeta, powered, 0, 0, 0);
        }
	}
	
	// Block Placed Messages:
	
	public void onAnchorBlockPlaced(int x, int y, int z, int blkMeta, int unitSize, int stepCount)
	{
		// Each placed method fills p1 to p4 with its settings in parameter order and zero-fills
		// the rest, so every added message has the same nine-int shape. Each removed method sends
		// coordinates only.
		this.sendBlockMessage(BlamEngineMessage.subcmdAnchorBlockAdded, x, y, z, blkMeta, unitSize, stepCount, 0, 0);
	}
	
	public void onAnchorBlockRemoved(int x, int y, int z)
	{
		this.sendBlockMessage(BlamEngineMessage.subcmdAnchorBlockRemoved, x, y, z);
	}
	
	public void onBitcrusherBlockPlaced(int x, int y, int z, int blkMeta, int frequency, int resolution)
	{
		this.sendBlockMessage(BlamEngineMessage.subcmdBitcrusherBlockAdded, x, y, z, blkMeta, frequency, resolution, 0, 0);
	}
	
	public void onBitcrusherBlockRemoved(int x, int y, int z)
	{
		this.sendBlockMessage(BlamEngineMessage.subcmdBitcrusherBlockRemoved, x, y, z);
	}
	
	public void onClockBlockPlaced(int x, int y, int z, int blkMeta, int unitSize)
	{
		this.sendBlockMessage(BlamEngineMessage.subcmdClockBlockAdded, x, y, z, blkMeta, unitSize, 0, 0, 0);
	}
	
	public void onClockBlockRemoved(int x, int y, int z)
	{
		this.sendBlockMessage(BlamEngineMessage.subcmdClockBlockRemoved, x, y, z);
	}
	
	public void onDelayBlockPlaced(int x, int y, int z, int blkMeta, int delayTime, int feedback, int wetDryMix)
	{
		// Delay time, feedback and wet/dry mix fill p1 to p3, as read from TileEntityDelay in
		// refreshBlockAtPos.
		this.sendBlockMessage(BlamEngineMessage.subcmdDelayBlockAdded, x, y, z, blkMeta, delayTime, feedback, wetDryMix, 0);
	}
	
	public void onDelayBlockRemoved(int x, int y, int z)
	{
		this.sendBlockMessage(BlamEngineMessage.subcmdDelayBlockRemoved, x, y, z);
	}
	
	public void onDistortionBlockPlaced(int x, int y, int z, int blkMeta, int amount)
	{
		this.sendBlockMessage(BlamEngineMessage.subcmdDistortionBlockAdded, x, y, z, blkMeta, amount, 0, 0, 0);
	}
	
	public void onDistortionBlockRemoved(int x, int y, int z)
	{
		this.sendBlockMessage(BlamEngineMessage.subcmdDistortionBlockRemoved, x, y, z);
	}
	
	public void onEnvBlockPlaced(int x, int y, int z, int blkMeta, int attack, int decay, int sustain, int release)
	{
		// The envelope is the only placed message that uses all four parameter slots: attack,
		// decay, sustain and release.
		this.sendBlockMessage(BlamEngineMessage.subcmdEnvBlockAdded, x, y, z, blkMeta, attack, decay, sustain, release);
	}
	
	public void onEnvBlockRemoved(int x, int y, int z)
	{
		this.sendBlockMessage(BlamEngineMessage.subcmdEnvBlockRemoved, x, y, z);
	}
	
	public void onFilterBlockPlaced(int x, int y, int z, int blkMeta, int cutoff, int res)
	{
		this.sendBlockMessage(BlamEngineMessage.subcmdFilterBlockAdded, x, y, z, blkMeta, cutoff, res, 0, 0);
	}
	
	public void onFilterBlockRemoved(int x, int y, int z)
	{
		this.sendBlockMessage(BlamEngineMessage.subcmdFilterBlockRemoved, x, y, z);
	}
	
	public void onLFOBlockPlaced(int x, int y, int z, int blkMeta, int type, int freq, int amount)
	{
		this.sendBlockMessage(BlamEngineMessage.subcmdLFOBlockAdded, x, y, z, blkMeta, type, freq, amount, 0);
	}
	
	public void onLFOBlockRemoved(int x, int y, int z)
	{
		this.sendBlockMessage(BlamEngineMessage.subcmdLFOBlockRemoved, x, y, z);
	}
	
	public void onMcBlockPlaced(int x, int y, int z, int blkMeta, int p1, int p2, int p3)
	{
		// From refreshBlockAtPos, p1 is tempo times 1000, p2 is the root note and p3 is the key
		// mode.
		this.sendBlockMessage(BlamEngineMessage.subcmdMcBlockAdded, x, y, z, blkMeta, p1, p2, p3, 0);
	}
	
	public void onMcBlockRemoved(int x, int y, int z)
	{
		this.sendBlockMessage(BlamEngineMessage.subcmdMcBlockRemoved, x, y, z);
	}
	
	public void onMIDIInBlockPlaced(int x, int y, int z, int blkMeta, int type, int channel, int control)
	{
		this.sendBlockMessage(BlamEngineMessage.subcmdMIDIInBlockAdded, x, y, z, blkMeta, type, channel, control, 0);
	}
	
	public void onMIDIInBlockRemoved(int x, int y, int z)
	{
		this.sendBlockMessage(BlamEngineMessage.subcmdMIDIInBlockRemoved, x, y, z);
	}
	
	public void onMIDIOutBlockPlaced(int x, int y, int z, int blkMeta, int type, int channel, int control)
	{
		this.sendBlockMessage(BlamEngineMessage.subcmdMIDIOutBlockAdded, x, y, z, blkMeta, type, channel, control, 0);
	}
	
	public void onMIDIOutBlockRemoved(int x, int y, int z)
	{
		this.sendBlockMessage(BlamEngineMessage.subcmdMIDIOutBlockRemoved, x, y, z);
	}
	
	public void onMixerBlockPlaced(int x, int y, int z, int blkMeta, int level)
	{
		this.sendBlockMessage(BlamEngineMessage.subcmdMixerBlockAdded, x, y, z, blkMeta, level, 0, 0, 0);
	}
	
	public void onMixerBlockRemoved(int x, int y, int z)
	{
		this.sendBlockMessage(BlamEngineMessage.subcmdMixerBlockRemoved, x, y, z);
	}
	
	public void onNoteMapperBlockPlaced(int x, int y, int z, int blkMeta, int rootNote, int mode)
	{
		this.sendBlockMessage(BlamEngineMessage.subcmdNoteMapperBlockAdded, x, y, z, blkMeta, rootNote, mode, 0, 0);
	}
	
	public void onNoteMapperBlockRemoved(int x, int y, int z)
	{
		this.sendBlockMessage(BlamEngineMessage.subcmdNoteMapperBlockRemoved, x, y, z);
	}
	
	public void onOscBlockPlaced(int x, int y, int z, int blkMeta, int oscType, int octaveOffset, int fineTuning)
	{
		this.sendBlockMessage(BlamEngineMessage.subcmdOscBlockAdded, x, y, z, blkMeta, oscType, octaveOffset, fineTuning, 0);
	}
	
	public void onOscBlockRemoved(int x, int y, int z)
	{
		this.sendBlockMessage(BlamEngineMessage.subcmdOscBlockRemoved, x, y, z);
	}
	
	public void onRedstoneWireBlockPlaced(int x, int y, int z, int blkMeta)
	{
		// Redstone wire sends only its metadata, which lets the engine receive the wire's current
		// metadata value with no other settings.
		this.sendBlockMessage(BlamEngineMessage.subcmdRedstoneWireBlockAdded, x, y, z, blkMeta, 0, 0, 0, 0);
	}
	
	public void onRedstoneWireBlockRemoved(int x, int y, int z)
	{
		this.sendBlockMessage(BlamEngineMessage.subcmdRedstoneWireBlockRemoved, x, y, z);
	}
	
	public void onReverbBlockPlaced(int x, int y, int z, int blkMeta, int roomSize, int decayTime, int wetAmount)
	{
		this.sendBlockMessage(BlamEngineMessage.subcmdReverbBlockAdded, x, y, z, blkMeta, roomSize, decayTime, wetAmount, 0);
	}
	
	public void onReverbBlockRemoved(int x, int y, int z)
	{
		this.sendBlockMessage(BlamEngineMessage.subcmdReverbBlockRemoved, x, y, z);
	}
	
	public void onSampleBlockPlaced(int x, int y, int z, int blkMeta, int bankSel, int sampleSel)
	{
		this.sendBlockMessage(BlamEngineMessage.subcmdSampleBlockAdded, x, y, z, blkMeta, bankSel, sampleSel, 0, 0);
	}
	
	public void onSampleBlockRemoved(int x, int y, int z)
	{
		this.sendBlockMessage(BlamEngineMessage.subcmdSampleBlockRemoved, x, y, z);
	}
	
	public void onSampleBankBlockPlaced(int x, int y, int z, int blkMeta, int bankSel)
	{
		this.sendBlockMessage(BlamEngineMessage.subcmdSampleBankBlockAdded, x, y, z, blkMeta, bankSel, 0, 0, 0);
	}
	
	public void onSampleBankBlockRemoved(int x, int y, int z)
	{
		this.sendBlockMessage(BlamEngineMessage.subcmdSampleBankBlockRemoved, x, y, z);
	}
	
	public void onSeqEventBlockPlaced(int x, int y, int z, int blkMeta)
	{
		this.sendBlockMessage(BlamEngineMessage.subcmdSeqEventBlockAdded, x, y, z, blkMeta, 0, 0, 0, 0);
	}
	
	public void onSeqEventBlockRemoved(int x, int y, int z)
	{
		this.sendBlockMessage(BlamEngineMessage.subcmdSeqEventBlockRemoved, x, y, z);
	}
	
	public void onSplitterBlockPlaced(int x, int y, int z, int blkMeta)
	{
		this.sendBlockMessage(BlamEngineMessage.subcmdSplitterBlockAdded, x, y, z, blkMeta, 0, 0, 0, 0);
	}
	
	public void onSplitterBlockRemoved(int x, int y, int z)
	{
		this.sendBlockMessage(BlamEngineMessage.subcmdSplitterBlockRemoved, x, y, z);
	}
	
	// Block State Messages:
	public void onBlockPowerStateChange(int x, int y, int z, boolean powered)
	{
		// blkMeta is always sent as 0 here, and p1 is 1 for powered or 0 for unpowered, under
		// subcmdBlockPowerStateChange rather than the initial-state subcommand.
		if (powered == true)
		{
			this.sendBlockMessage(BlamEngineMessage.subcmdBlockPowerStateChange, x, y, z, 0, 1, 0, 0, 0);
		}
		else
		{
			this.sendBlockMessage(BlamEngineMessage.subcmdBlockPowerStateChange, x, y, z, 0, 0, 0, 0, 0);
		}
	}
	
	private void sendBlockMessage(byte messageID, int x, int y, int z)
	{
		// Creates the shared connection on first use. Every later call of either overload, and
		// sendUnloadAllMessage, reuses it.
		if (this.blamEngineConnection == null)
		{
			this.blamEngineConnection = new BlamEngineConnection();
		}
		
		BlamEngineMessage message = new BlamEngineMessage();
		
		// Layout: the commandBlockAction byte, the subcommand byte, then x, y and z as int32
		// values. Removal messages use this shorter form.
		message.pushByteValue(BlamEngineMessage.commandBlockAction);
		message.pushByteValue(messageID); // Block command message
		message.pushInt32(x);
		message.pushInt32(y);
		message.pushInt32(z);
		
		this.blamEngineConnection.send(message);
	}
	
	/**
	 * Same header as the short overload, followed by nine int32 values in fixed order: x, y, z,
	 * blkMeta and p1 to p4. Callers zero the slots they do not use.
	 */
	private void sendBlockMessage(byte messageID, int x, int y, int z, int blkMeta, int p1, int p2, int p3, int p4)
	{
		if (this.blamEngineConnection == null)
		{
			this.blamEngineConnection = new BlamEngineConnection();
		}
		
		BlamEngineMessage message = new BlamEngineMessage();
		
		message.pushByteValue(BlamEngineMessage.commandBlockAction);
		message.pushByteValue(messageID); // Block command message
		message.pushInt32(x);
		message.pushInt32(y);
		message.pushInt32(z);
		message.pushInt32(blkMeta);
		message.pushInt32(p1);
		message.pushInt32(p2);
		message.pushInt32(p3);
		message.pushInt32(p4);
		
		this.blamEngineConnection.send(message);
	}
	
	public void sendUnloadAllMessage()
	{
		if (this.blamEngineConnection == null)
		{
			this.blamEngineConnection = new BlamEngineConnection();
		}
		
		BlamEngineMessage message = new BlamEngineMessage();
		
		// The message is the single command byte commandUnloadSession, with no coordinates or
		// parameters.
		message.pushByteValue(BlamEngineMessage.commandUnloadSession);
		
		this.blamEngineConnection.send(message);
	}
	
	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event)
	{
		// The queue is drained only on the client side and only in the END phase, so replies are
		// applied once at the end of each player tick.
		if (event.side == Side.CLIENT)
		{
			if (event.phase == TickEvent.Phase.END)
			{
				// Drain all pending messages from the engine
				while (true)
				{
					// The loop keeps pulling until a message reports no data. A burst of replies
					// is therefore applied in full within one tick.
					BlamEngineMessage message = this.messageReceiver.pullMessage();
					
					if (message.hasData())
					{
						// Each reply is read as one command byte followed by four ints: x, y, z
						// and param1. This order must match how the engine writes them. Values are
						// read even when the command is neither 1 nor 2, and are then discarded.
						byte command = message.readByte();
						int x = message.readInteger();
						int y = message.readInteger();
						int z = message.readInteger();
						int param1 = message.readInteger();
						
						if (command == 1)
						{
			                // For command 1, param1 of 0 places Blocks.field_150405_ch; any other
			                // value spawns a "largeexplode" particle and places
			                // Blocks.field_150426_aN instead.
			                if (param1 == 0)
			                {
			                	// The block goes one above the reported position. A reply for y
			                	// 64, for example, changes the block at y 65, leaving the reported
			                	// block itself untouched.
			                	event.player.field_70170_p.func_147449_b(x, y + 1, z, Blocks.field_150405_ch);
			                }
			                else
			                {
			                	event.player.field_70170_p.func_72869_a("largeexplode", x + 0.5, y + 1.2, z + 0.5, 1.0D, 0.0D, 1.0D);
			                	event.player.field_70170_p.func_147449_b(x, y + 1, z, Blocks.field_150426_aN);
			                }
						}
						else if (command == 2)
						{
							// Command 2 only spawns a "note" particle centred on the block's x and
							// z, 1.2 above its y, and changes no block.
							event.player.field_70170_p.func_72869_a("note", x + 0.5, y + 1.2, z + 0.5, 1.0D, 0.0D, 1.0D);
						}
					}
					else
					{
						break;
					}
				}
			}
		}
	}
	
	public void onClientTick(TickEvent.ClientTickEvent event)
	{
	}
	
	@SubscribeEvent
	public void onWorldTick(TickEvent.WorldTickEvent event)
	{
	}
}
