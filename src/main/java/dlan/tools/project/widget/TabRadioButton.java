/*
 * Radio button used as a tab: its button drawable is removed so no circle is drawn, and its text
 * is centered.
 */
package dlan.tools.project.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * 底部标签：不显示单选圆点，文字居中，选中时变色
 */
public class TabRadioButton extends AppCompatRadioButton {

    public TabRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(null);
        setGravity(Gravity.CENTER);
    }
}
