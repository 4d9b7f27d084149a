package com.midedor.nativeExtensions.extra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The example: does the AIR host's part, on a plain activity under Robolectric, for the function
 * named by -Dfunction with the JSON array -Dargs as its arguments, and prints the log, the
 * returned value and every status event. Several comma-separated names are called in order on
 * one context, -Dargs then holding one array per name. Not a test (the default test run leaves it out); the tests reuse its
 * host part as a rule.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost extends ExternalResource {

	/** The status events the context dispatched, each "code level". */
	public final List<String> events = new ArrayList<String>();
	public Activity activity;
	public FREExtension extension;
	public FREContext context;

	/** Starts the extension on a plain activity, as the AIR host does. */
	@Override
	protected void before() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		extension = new ExtraExtension();
		extension.initialize();
		context = extension.createContext("");
		context.setActivity(activity);
		context.setStatusEventListener((code, level) -> {
			System.out.println("status event: " + code + " " + level);
			events.add(code + " " + level);
		});
	}

	@Override
	protected void after() {
		extension.dispose();
	}

	/** Calls the function by its name, the JSON array's items as its arguments, as ActionScript does. */
	public FREObject call(String name, String jsonArgs) throws Exception {
		FREArray args = (FREArray) toFREObject(new JSONArray(jsonArgs));
		FREObject[] argArray = new FREObject[(int) args.getLength()];
		for (int i = 0; i < argArray.length; i++)
			argArray[i] = args.getObjectAt(i);
		FREObject result = context.getFunctions().get(name).call(context, argArray);
		shadowOf(Looper.getMainLooper()).idle();
		return result;
	}

	/** Strings, numbers and booleans become FREObjects, arrays FREArrays, null stays null. */
	static FREObject toFREObject(Object value) throws Exception {
		if (value instanceof JSONArray) {
			JSONArray array = (JSONArray) value;
			FREObject[] elements = new FREObject[array.length()];
			for (int i = 0; i < elements.length; i++)
				elements[i] = toFREObject(array.get(i));
			return FREArray.newArray(elements);
		}
		if (value instanceof String)
			return FREObject.newObject((String) value);
		if (value instanceof Boolean)
			return FREObject.newObject((Boolean) value);
		if (value instanceof Integer)
			return FREObject.newObject((Integer) value);
		if (value instanceof Number)
			return FREObject.newObject(((Number) value).doubleValue());
		return null;
	}

	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		before();
		String[] names = System.getProperty("function").split(",");
		String args = System.getProperty("args", "[]");
		JSONArray argLists = names.length > 1 ? new JSONArray(args) : null;
		for (int i = 0; i < names.length; i++) {
			String name = names[i].trim();
			String callArgs = argLists == null ? args : argLists.getJSONArray(i).toString();
			System.out.println(name + " returned: " + call(name, callArgs));
		}
		after();
	}
}
