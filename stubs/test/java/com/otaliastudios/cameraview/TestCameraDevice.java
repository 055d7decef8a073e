// Stand-in for the camera device that cameraview (com.otaliastudios:cameraview) drives; Robolectric has none.
package com.otaliastudios.cameraview;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

/**
 * Stands in for the camera device, which Robolectric does not have: reports a picture the test makes to
 * CameraView through the engine callback a real device's capture ends in.
 */
public class TestCameraDevice {
    public static void deliverPicture(CameraView view, byte[] jpeg, int width, int height) {
        PictureResult.Stub stub = new PictureResult.Stub();
        stub.data = jpeg;
        stub.size = new Size(width, height);
        stub.format = PictureFormat.JPEG;
        stub.facing = view.getFacing();
        view.mCameraCallbacks.dispatchOnPictureTaken(stub);
    }
}
