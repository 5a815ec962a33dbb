/*
 * Screen for an LFO block with waveform, frequency and amount sliders, each started from the tile
 * entity's stored value. On a slider action the value is cast to int and written into the client's
 * tile entity. The whole tile entity is then sent to the server, keeping both copies matched.
 */
package com.valteren.blam;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;

public class GuiLFO extends GuiBase {

    private TileEntityLFO tileEntity;

    /**
     * The action handler tells sliders apart only by these IDs, 7 to 9, so each must stay unique
     * within this screen.
     */
    private static final int waveformSliderID           = 7;
    private static final int freqSliderID               = 8;
    private static final int amountSliderID             = 9;

    /**
     * Filled once in the constructor with five waveform names and nine step lengths, then handed
     * to the waveform and frequency sliders as their label lists.
     */
    private ArrayList<String> waveformLabels            = new ArrayList<String>();
    private ArrayList<String> stepLabels                = new ArrayList<String>();
    
    public GuiLFO(InventoryPlayer invPlayer, TileEntityLFO tileEntity, int x, int y, int z, String name) {
        super(name);
        this.tileEntity = tileEntity;
        this.blockX = x;
        this.blockY = y;
        this.blockZ = z;
        
        waveformLabels.add("Saw");
        waveformLabels.add("Triangle");
        waveformLabels.add("Square");
        waveformLabels.add("Sine");
        waveformLabels.add("Random");
        
        stepLabels.add("8 Bars");
        stepLabels.add("4 Bars");
        stepLabels.add("2 Bars");
        stepLabels.add("1 Bar");
        stepLabels.add("Half Note");
        stepLabels.add("Quarter Note");
        stepLabels.add("Eighth Note");
        stepLabels.add("Sixteenth Note");
        stepLabels.add("Thirty Second Note");
        
    }

    @Override
    public void func_73866_w_() {
        this.field_146292_n.clear();
        GuiSlider newSlider;

        // Waveform and frequency pair a 0 to 1000 range with a label list, while amount has no
        // labels and keeps a plain 0 to 1000 range.
        newSlider = new GuiSlider(waveformSliderID, 200, 60, "Waveform", 0f, 1000.0f);
        newSlider.setQuantValues(waveformLabels);
        newSlider.setCurrentVal(tileEntity.getLFOType());
        addSlider(newSlider);

        newSlider = new GuiSlider(freqSliderID, 200, 100, "Frequency", 0f, 1000.0f);
        newSlider.setQuantValues(stepLabels);
        newSlider.setCurrentVal(tileEntity.getFreq());
        addSlider(newSlider);
        
        newSlider = new GuiSlider(amountSliderID, 200, 140, "Amount", 0f, 1000.0f);
        newSlider.setCurrentVal(tileEntity.getAmount());
        addSlider(newSlider);
        
        layoutSliders();
    }

    @Override
    protected void func_146284_a(GuiButton par1GuiButton) {
        if (par1GuiButton.field_146124_l && par1GuiButton instanceof GuiSlider) {
            GuiSlider slider = (GuiSlider) par1GuiButton;
            switch (par1GuiButton.field_146127_k) {
                case (waveformSliderID):
                    tileEntity.setLFOType((int)slider.getCurrentVal());
                    break;
                case (freqSliderID):
                    // A frequency change always writes 1 to beat sync as well, whatever it held
                    // before.
                    tileEntity.setFreq((int)slider.getCurrentVal());
                    tileEntity.setBeatSync(1);
                    break;
                case (amountSliderID):
                    tileEntity.setAmount((int)slider.getCurrentVal());
                    break;
            }
            setActiveSlider(slider);
            // The message is built only after the setter has run, so it is made from the tile
            // entity already holding the new value.
            RockBlockMain.network.sendToServer(new MessageCustomTileEntity(tileEntity));
        }
    }
}
