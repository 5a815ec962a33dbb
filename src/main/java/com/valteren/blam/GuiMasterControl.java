/*
 * Screen for a master control block with tempo, key and mode sliders, started from the tile
 * entity's tempo, root note and key mode. On a slider action the value is written back, tempo as a
 * float and the other two as truncated ints. The tile entity is then sent to the server.
 */
package com.valteren.blam;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;

public class GuiMasterControl extends GuiBase {

    private static final int tempoSliderID      = 7;
    private static final int rootNoteSliderID   = 8;
    private static final int keyModeSliderID    = 9;
    
    /**
     * Twelve note names from C to B and six scale mode names, given to the key and mode sliders as
     * their label lists.
     */
    private ArrayList<String> keyLabels         = new ArrayList<String>();
    private ArrayList<String> modeLabels        = new ArrayList<String>();
    
    private TileEntityMasterControl mcEntity;
    
    public GuiMasterControl(InventoryPlayer invPlayer, TileEntityMasterControl tileEntity, int x, int y, int z, String name) {
        super(name);
        this.mcEntity = tileEntity;
        this.blockX = x;
        this.blockY = y;
        this.blockZ = z;
        
        keyLabels.add("C");
        keyLabels.add("C#");
        keyLabels.add("D");
        keyLabels.add("D#");
        keyLabels.add("E");
        keyLabels.add("F");
        keyLabels.add("F#");
        keyLabels.add("G");
        keyLabels.add("G#");
        keyLabels.add("A");
        keyLabels.add("A#");
        keyLabels.add("B");
        
        modeLabels.add("Chromatic");
        modeLabels.add("Major");
        modeLabels.add("Minor");
        modeLabels.add("Major Pentatonic");
        modeLabels.add("Minor Pentatonic");
        modeLabels.add("Minor Blues");

    }

    @Override
    public void func_73866_w_() {
        this.field_146292_n.clear();
        
        GuiSlider newSlider;
        // Tempo runs from 40 to 250 and is the only value stored without an int cast, so a
        // fractional value such as 120.5 reaches the tile entity as is.
        newSlider = new GuiSlider(tempoSliderID, 100, 100, "Tempo", 40f, 250f);
        newSlider.setCurrentVal(mcEntity.getTempo());
        addSlider(newSlider);
        
        // A maximum of 12 minus 0.001 keeps the cast below 12: a slider at 11.999 gives root note
        // 11, the last label, B.
        newSlider = new GuiSlider(rootNoteSliderID, 100, 140, "Key", 0f, 12f-0.001f);
        newSlider.setQuantValues(keyLabels);
        newSlider.setCurrentVal(mcEntity.getRootNote());
        addSlider(newSlider);
        
        // key modes are stored 1-based, the slider shows them 0-based
        newSlider = new GuiSlider(keyModeSliderID, 100, 180, "Mode", 1f, 7f-0.001f);
        newSlider.setQuantValues(modeLabels);
        newSlider.setCurrentVal(mcEntity.getKeyMode()-1);
        addSlider(newSlider);
        
        layoutSliders();
    }

    @Override
    protected void func_146284_a(GuiButton par1GuiButton) {
        if (par1GuiButton.field_146124_l && par1GuiButton instanceof GuiSlider) {
            GuiSlider slider = (GuiSlider) par1GuiButton;
            // The mode offset is undone on the way back: a stored key mode of 3 is shown as 2, and
            // a slider value of 2.6 casts to 2 and is stored as 3.
            if (slider.field_146127_k == tempoSliderID) mcEntity.setTempo(slider.getCurrentVal());
            else if (slider.field_146127_k == rootNoteSliderID) mcEntity.setRootNote((int)slider.getCurrentVal());
            else if (slider.field_146127_k == keyModeSliderID) mcEntity.setKeyMode((int)slider.getCurrentVal()+1);
            setActiveSlider(slider);
            RockBlockMain.network.sendToServer(new MessageCustomTileEntity(mcEntity));
        }
    }
}
