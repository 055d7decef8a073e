// Stand-in for AutoImageSlider (not on Maven Central): page indicator animation types.
package com.smarteist.autoimageslider;

public enum IndicatorAnimations {
    WORM
}
