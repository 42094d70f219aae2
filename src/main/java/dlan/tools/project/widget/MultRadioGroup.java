/*
 * RadioGroup subclass that adds no behavior beyond the constructor used when inflating from a
 * layout.
 */
package dlan.tools.project.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * 底部标签栏的单选组
 */
public class MultRadioGroup extends RadioGroup {

    public MultRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
