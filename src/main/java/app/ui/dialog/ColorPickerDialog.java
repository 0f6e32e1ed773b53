/*
 * Dialog for choosing a color with a color wheel, a brightness slider and six preset swatches.
 * Each color the picker reports to its listener goes through applyColor, which stores it and
 * updates the hex label and the preview tile. Confirm pushes the stored color to the optional
 * DoodleText target and to the optional listener, then closes. Cancel closes without notifying
 * either.
 */
package app.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.gartaro.aiparty.R;
import com.skydoves.colorpickerview.AlphaTileView;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.flag.BubbleFlag;
import com.skydoves.colorpickerview.flag.FlagMode;
import com.skydoves.colorpickerview.flag.FlagView;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import cn.hzw.doodle.DoodleText;
import cn.hzw.doodle.DoodleColor;
import app.ui.base.BaseDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class ColorPickerDialog extends BaseDialog {

    public ColorPickerView picker;
    public TextView hexText;
    public AlphaTileView colorTile;

    /**
     * Holds the last color the picker reported, or the value from an init call. Confirm delivers
     * this value as an Android ARGB color int.
     */
    public int selectedColor;
    public ColorSelectListener listener;

    /**
     * Optional text item that is recolored on confirm. It is set only through initWithTarget.
     */
    public DoodleText target;

    public ColorPickerDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_color_picker;
    }

    @Override
    public void bindViews(QMUIDialog dialog) {
        picker = dialog.findViewById(R.id.colorPickerView);
        BrightnessSlideBar barView = dialog.findViewById(R.id.brightnessSlide);
        hexText = dialog.findViewById(R.id.tvHex);
        colorTile = dialog.findViewById(R.id.atvColor);

        //按住移动时显示的样式
        FlagView flagView = new BubbleFlag(context);
        flagView.setFlagMode(FlagMode.FADE);
        picker.setFlagView(flagView);

        // The cast selects the ColorEnvelopeListener form, so the callback receives an envelope
        // carrying both the color int and its hex code.
        picker.setColorListener((ColorEnvelopeListener) this::onColorChanged);

        picker.attachBrightnessSlider(barView);

        dialog.findViewById(R.id.vColorRed).setOnClickListener(this::onRedClick);

        dialog.findViewById(R.id.vColorYellow).setOnClickListener(this::onYellowClick);

        dialog.findViewById(R.id.vColorBlue).setOnClickListener(this::onBlueClick);

        dialog.findViewById(R.id.vColorGreen).setOnClickListener(this::onGreenClick);

        dialog.findViewById(R.id.vColorWhite).setOnClickListener(this::onWhiteClick);

        dialog.findViewById(R.id.vColorBlack).setOnClickListener(this::onBlackClick);

        dialog.findViewById(R.id.tvCancel).setOnClickListener(this::onCloseClick);

        dialog.findViewById(R.id.tvConfirm).setOnClickListener(this::onConfirmClick);
    }

    private void onColorChanged(ColorEnvelope envelope, boolean fromUser) {
        applyColor(envelope);
    }

    private void onRedClick(View v) {
        // Presets never set selectedColor directly; it changes only when the picker reports a
        // color to onColorChanged.
        picker.setInitialColor(Color.RED);
    }

    private void onYellowClick(View v) {
        picker.setInitialColor(Color.YELLOW);
    }

    private void onBlueClick(View v) {
        picker.setInitialColor(Color.BLUE);
    }

    private void onGreenClick(View v) {
        picker.setInitialColor(Color.GREEN);
    }

    private void onWhiteClick(View v) {
        picker.setInitialColor(Color.WHITE);
    }

    private void onBlackClick(View v) {
        picker.setInitialColor(Color.BLACK);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        if (target != null) {
            // The chosen int is wrapped in a new DoodleColor, e.g. a picked red gives new
            // DoodleColor(Color.RED).
            target.setColor(new DoodleColor(selectedColor));
        }
        if (listener != null) {
            listener.onColorSelected(selectedColor);
        }
        // Both notifications happen before dismiss, so they run while the dialog is still open.
        dismiss();
    }

    /**
     * Call this after construction, because picker only exists once bindViews has run. It leaves
     * any target from an earlier initWithTarget in place.
     */
    public void initWithColor(int colorValue, ColorSelectListener selectListener) {
        this.listener = selectListener;
        selectedColor = colorValue;
        picker.setInitialColor(selectedColor);
    }

    public void initWithTarget(DoodleText target, int colorValue, ColorSelectListener selectListener) {
        this.listener = selectListener;
        this.target = target;
        selectedColor = colorValue;
        picker.setInitialColor(selectedColor);
    }

    /**
     * Prefixes the envelope's hex code with '#' for the label, and paints the tile with the same
     * int that confirm will deliver.
     */
    public final void applyColor(ColorEnvelope envelope) {
        selectedColor = envelope.getColor();
        hexText.setText("#" + envelope.getHexCode());
        colorTile.setPaintColor(selectedColor);
    }

    public interface ColorSelectListener {
        void onColorSelected(int color);
    }
}
