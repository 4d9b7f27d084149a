/*
 * Tests camera details, the torch and the network status through the ExampleHost rule, using a
 * shadow camera whose parameters each test plants. The shadow records every camera whose
 * parameters are read, so a test can see which cameras were opened and check that each was
 * released. That record and the planted values are static; the record is cleared before each test.
 */
package com.midedor.nativeExtensions.extra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The Config makes Robolectric use the shadow below for every Camera in these tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HardwareTest.ShadowCameraWithParameters.class)
public class HardwareTest {

	/** Cameras listing the picture sizes and frame rates given for their id, and a torch. */
	@Implements(Camera.class)
	public static class ShadowCameraWithParameters extends ShadowCamera {
		/**
		 * Picture sizes and frame rates per camera id, as comma-separated lists in the form of
		 * Android's parameter strings; static so a test can fill it before any camera exists.
		 */
		static final Map<Integer, String[]> SIZES_AND_RATES = new HashMap<Integer, String[]>();
		/**
		 * Each shadow whose parameters were read, in order of first read; with one shadow per
		 * opened camera, this is the record of opened cameras.
		 */
		static final List<ShadowCameraWithParameters> OPENED = new ArrayList<ShadowCameraWithParameters>();

		/**
		 * Only the first read for a shadow writes the planted values; later reads skip that step,
		 * so values the code under test set since, such as the flash mode, are not overwritten.
		 */
		@Implementation
		protected Camera.Parameters getParameters() {
			Camera.Parameters parameters = super.getParameters();
			if (!OPENED.contains(this)) {
				OPENED.add(this);
				// The values are looked up by the most recently opened camera id, so each camera's
				// parameters must first be read before another camera opens.
				String[] sizesAndRates = SIZES_AND_RATES.get(getLastOpenedCameraId());
				parameters.set("picture-size-values", sizesAndRates[0]);
				parameters.set("preview-frame-rate-values", sizesAndRates[1]);
				// Torch is listed as a supported flash mode so the flash function can choose it.
				parameters.set("flash-mode-values", "off,torch");
			}
			return parameters;
		}

		/**
		 * Reads the flash mode from the base parameters, without the planting step, for the
		 * assertions.
		 */
		String flashMode() {
			return super.getParameters().getFlashMode();
		}
	}

	@Rule
	public final ExampleHost host = new ExampleHost();

	/**
	 * The static record outlives each test, so it is emptied before every test.
	 */
	@Before
	public void noCamerasYet() {
		ShadowCameraWithParameters.OPENED.clear();
	}

	private void feature(String name) {
		shadowOf(host.activity.getPackageManager()).setSystemFeature(name, true);
	}

	@Test
	public void cameraDetailsGiveTheWidestPictureAndFastestPreview() throws Exception {
		// The rear camera's widest width is 1280; of 1280x720 and 1280x960 the first listed is
		// expected, and 30 is the fastest of 15, 30 and 24. The front camera gives 640x480 at 15.
		ShadowCameraWithParameters.SIZES_AND_RATES.put(0, new String[] {"640x480,1280x720,1280x960,800x600", "15,30,24"});
		ShadowCameraWithParameters.SIZES_AND_RATES.put(1, new String[] {"320x240,640x480", "15"});
		feature(PackageManager.FEATURE_CAMERA);
		feature(PackageManager.FEATURE_CAMERA_FRONT);

		JSONObject details = new JSONObject(String.valueOf(host.call("getCameraDetails", "[]")));
		assertEquals("{\"pictureSize\":{\"width\":1280,\"height\":720},\"previewFPS\":30}", details.getString("rearCam"));
		assertEquals("{\"pictureSize\":{\"width\":640,\"height\":480},\"previewFPS\":15}", details.getString("frontCam"));
		// Both cameras must be released once their details have been read.
		assertTrue(ShadowCameraWithParameters.OPENED.get(0).isReleased());
		assertTrue(ShadowCameraWithParameters.OPENED.get(1).isReleased());
	}

	@Test
	public void noCameraNoDetails() throws Exception {
		// With no camera feature declared, the result is an empty JSON object.
		assertEquals("{}", String.valueOf(host.call("getCameraDetails", "[]")));
	}

	@Test
	public void torchOnThenOffReleasesTheSameCamera() throws Exception {
		// Camera 0 needs planted values because reading its parameters uses them; torch on must
		// start a preview in torch mode, and off must stop the preview and release that same
		// camera.
		ShadowCameraWithParameters.SIZES_AND_RATES.put(0, new String[] {"640x480", "30"});
		feature(PackageManager.FEATURE_CAMERA_FLASH);
		host.call("flash", "[\"on\"]");
		ShadowCameraWithParameters torch = ShadowCameraWithParameters.OPENED.get(0);
		assertTrue(torch.isPreviewing());
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, torch.flashMode());

		host.call("flash", "[\"off\"]");
		assertFalse(torch.isPreviewing());
		assertTrue(torch.isReleased());
	}

	@Test
	public void torchOnTwiceKeepsOneCameraThatOffReleases() throws Exception {
		ShadowCameraWithParameters.SIZES_AND_RATES.put(0, new String[] {"640x480", "30"});
		feature(PackageManager.FEATURE_CAMERA_FLASH);
		// A second on must reuse the open camera rather than open another, so only one is recorded
		// and the single off releases it.
		host.call("flash", "[\"on\"]");
		host.call("flash", "[\"on\"]");
		host.call("flash", "[\"off\"]");
		assertEquals(1, ShadowCameraWithParameters.OPENED.size());
		assertTrue(ShadowCameraWithParameters.OPENED.get(0).isReleased());
	}

	@Test
	public void noFlashNoCamera() throws Exception {
		// Without the flash feature no camera may be opened.
		host.call("flash", "[\"on\"]");
		assertTrue(ShadowCameraWithParameters.OPENED.isEmpty());
	}

	/**
	 * A negative type plants no active network; otherwise a network of that type is planted,
	 * marked connected only for the CONNECTED state.
	 */
	private void network(int type, NetworkInfo.DetailedState state) {
		ConnectivityManager connectivity = (ConnectivityManager) host.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(type < 0 ? null
				: ShadowNetworkInfo.newInstance(state, type, 0, true, state == NetworkInfo.DetailedState.CONNECTED));
	}

	private void assertConnection(String type, String access) throws Exception {
		assertEquals(type, String.valueOf(host.call("ConnectionType", "[]")));
		assertEquals(type, String.valueOf(host.call("getNetworkConnectionType", "[]")));
		assertEquals(access, String.valueOf(host.call("InternetAccess", "[]")));
	}

	/**
	 * Wi-Fi maps to 1, mobile to 2 and no network to 0; internet access follows the connected
	 * state, so a disconnected mobile network still reports type 2 but no access.
	 */
	@Test
	public void connectionTypeAndInternetAccess() throws Exception {
		network(ConnectivityManager.TYPE_WIFI, NetworkInfo.DetailedState.CONNECTED);
		assertConnection("1", "true");
		network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.DetailedState.CONNECTED);
		assertConnection("2", "true");
		network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.DetailedState.DISCONNECTED);
		assertConnection("2", "false");
		network(-1, null);
		assertConnection("0", "false");
	}
}
