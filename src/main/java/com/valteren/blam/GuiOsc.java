package com.valteren.blam;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;

/**
 * Oscillator settings screen. Each slider writes one field of the oscillator tile entity, and the
 * whole entity is then sent to the server.
 */
public class GuiOsc extends GuiBase {

    /**
     * These IDs are switch case labels, so they must stay static final constants. The widget list
     * is cleared on every init, so they only need to differ within this screen.
     */
    private static final int waveformSliderID = 6;
    private static final int octaveSliderID = 7;
    private static final int fineTuningSliderID = 8;
    /**
     * octaveLabels must hold 2 * maxOctaveOffset + 1 entries, -4 through +4, because the slider
     * index minus this value is the stored offset.
     */
    private static final int maxOctaveOffset = 4;

    private ArrayList<String> waveformLabels = new ArrayList<String>();
    private ArrayList<String> octaveLabels = new ArrayList<String>();
    private TileEntityOsc oscEntity;

    public GuiOsc(InventoryPlayer invPlayer, TileEntityOsc entity, int x, int y, int z, String blockName) {

        super(blockName);

        // Save the entity that opened this user interface
        oscEntity = entity;
        blockX = x;
        blockY = y;
        blockZ = z;

        // Labels for the waveform slider
        waveformLabels.add("Saw");
        waveformLabels.add("Triangle");
        waveformLabels.add("Square");
        waveformLabels.add("Sine");
        waveformLabels.add("Random");

        // Labels for the octave sliders
        octaveLabels.add("-4");
        octaveLabels.add("-3");
        octaveLabels.add("-2");
        octaveLabels.add("-1");
        octaveLabels.add("0");
        octaveLabels.add("+1");
        octaveLabels.add("+2");
        octaveLabels.add("+3");
        octaveLabels.add("+4");
    }

    @SuppressWarnings("unchecked")
	@Override
    public void func_73866_w_() {

        // Clear out old widgets
        this.field_146292_n.clear();

        // setQuantValues replaces the 0 to 1000 range with 0 to 5 and must run before
        // setCurrentVal, which maps the value through that range. Label order fixes the stored
        // type, so index 0 is saved for Saw.
        GuiSlider waveformSlider = new GuiSlider(waveformSliderID, 200, 60, "Waveform", 0.0f, 1000.0f);
        waveformSlider.setQuantValues(waveformLabels);
        waveformSlider.setCurrentVal(oscEntity.getOscType());
        addSlider(waveformSlider);

        // Quantized slider for the octave offset, shifted so the lowest octave is at zero
        GuiSlider octaveSlider = new GuiSlider(octaveSliderID, 200, 100, "Octave", -(maxOctaveOffset + 1), (maxOctaveOffset + 1));
        // The -5 to 5 range given above is replaced here by 0 to 9, one step per label.
        octaveSlider.setQuantValues(octaveLabels);
        // An offset of -2 becomes index 2, label "-2", and the handler below subtracts the same 4
        // again.
        octaveSlider.setCurrentVal(oscEntity.getOctaveOffset() + maxOctaveOffset);
        addSlider(octaveSlider);

        // Continuous slider for fine tuning, from -1000 to 1000
        GuiSlider tuningSlider = new GuiSlider(fineTuningSliderID, 200, 140, "Tuning", -1000.0f, 1000.0f);
        tuningSlider.setCurrentVal(oscEntity.getFineTuning());
        addSlider(tuningSlider);

        // Changes above have affected the list
        layoutSliders();
    }

    @Override
    protected void func_146284_a(GuiButton par1GuiButton) {

        // Only react to enabled sliders
        if (par1GuiButton.field_146124_l && (par1GuiButton instanceof GuiSlider)) {

            GuiSlider tempSlider = (GuiSlider)par1GuiButton;

            switch (par1GuiButton.field_146127_k) {

                case waveformSliderID:
                    oscEntity.setOscType((int)tempSlider.getCurrentVal());
                    break;
                    
            	case octaveSliderID:
					oscEntity.setOctaveOffset((int)tempSlider.getCurrentVal() - maxOctaveOffset);
					break;
					
				case fineTuningSliderID:
					// The cast truncates toward zero, so -3.7 is stored as -3.
					oscEntity.setFineTuning((int)tempSlider.getCurrentVal());
					break;
            }

            // Set the active external slider
            setActiveSlider(tempSlider);

            // Send the changes to the server
    		RockBlockMain.network.sendToServer(new MessageCustomTileEntity(oscEntity));
        }
    }
}
