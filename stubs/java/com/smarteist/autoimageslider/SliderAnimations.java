// Stand-in for AutoImageSlider (not on Maven Central): page transition types.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    FADETRANSFORMATION
}
