// Stand-in for kyleduo's SwitchButton (the library is not served here): the platform's Switch,
// whose thumb follows the configuration.
package com.kyleduo.switchbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class SwitchButton extends Switch {

    private Configuration configuration = new Configuration();

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
        if (configuration.thumbDrawable != null) {
            setThumbDrawable(configuration.thumbDrawable);
        }
    }
}
