/*
 * Item form of the mod's custom blocks that keeps the block it places and, on the client, fills
 * its tooltip. Lines are chosen by comparing that block by reference against the block fields of
 * RockBlockMain.
 */
package com.valteren.blam;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlockCustom extends ItemBlock {
	
	/**
	 * Kept so tooltip code can tell which block this item places; compared by identity only.
	 */
	private Block blockType;
	
	public ItemBlockCustom(Block block) {
		
		// Pass the actual block to the ItemBlock
		super(block);

		// This lets us access the block from a function that knows nothing about what kind of block it is
		blockType = block;
	}
	
	/**
	 * Adds lines to the supplied list only when the stack's item is an ItemBlockCustom; otherwise
	 * nothing is added.
	 */
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack itemStack, EntityPlayer p_77624_2_, List list, boolean p_77624_4_)
    {
		// Read from the stack rather than taken from this, so the text matches whichever item the
		// stack holds.
		Item item = itemStack.func_77973_b();
		
        if (item instanceof ItemBlockCustom) {
            
        	ItemBlockCustom customItem = (ItemBlockCustom)item;
        	
        	// Tooltip lines depend on the block this item places
        	if (customItem.blockType == RockBlockMain.clockBlock) {
        		list.add("Generates periodic events");
        		// Each add becomes a separate tooltip line.
        		list.add("Requires redstone power");
        	}
        	else if (customItem.blockType == RockBlockMain.anchorBlock) {
        		// The first matching block wins; a block that matches none of these fields gets no
        		// extra lines.
        		list.add("Works with Note Event Blocks to create events");
        		list.add("Requires Redstone Power");
        	}
        	else if (customItem.blockType == RockBlockMain.seqEventBlock) {
        		list.add("Works with Sequencer Blocks to create events");
        	}
        	else if (customItem.blockType == RockBlockMain.noteMapperBlock) {
        		list.add("Changes pitch of note events");
        	}
        	else if (customItem.blockType == RockBlockMain.oscBlock) {
        		list.add("Generates tone");
        	}
        	else if (customItem.blockType == RockBlockMain.sampleBlock) {
        		list.add("Plays recorded audio");
        	}
        	else if (customItem.blockType == RockBlockMain.sampleBankBlock) {
        		list.add("Plays a bank of samples for sequencer");
        	}
        	else if (customItem.blockType == RockBlockMain.envBlock) {
        		list.add("Adjusts the volume over time");
        	}
        	else if (customItem.blockType == RockBlockMain.filterBlock) {
        		list.add("Adjusts the frequency tone content");
        	}
        	else if (customItem.blockType == RockBlockMain.mcBlock) {
        		list.add("Controls overall tempo, key, and mode");
        	}
        	else if (customItem.blockType == RockBlockMain.mixerBlock) {
        		list.add("Combines multiple inputs and adjusts volume");
        	}
        	else if (customItem.blockType == RockBlockMain.lfoBlock) {
    			// One sentence split over two entries to keep each tooltip line short.
    			list.add("Applies changing input to other blocks,");
    			list.add("like filter and oscillator");
        	}
        	else if (customItem.blockType == RockBlockMain.delayBlock) {
    			list.add("Adds the echo effect");
        	}
        	else if (customItem.blockType == RockBlockMain.reverbBlock) {
    			list.add("Adds the effect of being in a large room");
        	}
        	else if (customItem.blockType == RockBlockMain.bitcrusherBlock) {
    			list.add("Removes frequency and resolution for effect");
        	}
        	else if (customItem.blockType == RockBlockMain.distortionBlock) {
    			list.add("Adds the dirt and grit to the sound");
        	}
        }
    }
}
