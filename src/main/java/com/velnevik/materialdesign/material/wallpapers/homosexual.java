/*
 * Main screen that fills its texts from the "routes" preferences, whose defaults come from
 * R.xml.routes. Eight image taps each pass their own stored value to spreads, which opens a link
 * in a preferred app or falls back to a general link. The share menu item sends a preference-built
 * text. At the end a spec from the stored "laptop" JSON sets the limits and arguments for a chain
 * of checks that gates two profit calls. Activity results go to profit.relays.
 */
package com.velnevik.materialdesign.material.wallpapers;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class homosexual extends Activity {
	
	String canadaValue;
	String viewUriPrefix;
	String shareTextPrefix;
	String danujValue;
	String plumValue;
	String targetPackage;
	String sourabhValue;
	String shareType;
	String emptyDefault;
	String appId;
	SharedPreferences.Editor editor;
	SharedPreferences prefs;
	
	/**
	 * Public with a single View parameter, the signature an android:onClick layout attribute
	 * needs; it closes the screen like the federated button.
	 */
	public void exits (View view)
	{
		finish();
	}
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.liner);
		Button button = findViewById(R.id.federated);
		button.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// With readAgain true the XML defaults are applied before any read, so keys absent from
		// storage get XML values; stored values are left as they are.
		PreferenceManager.setDefaultValues(this, "routes", MODE_PRIVATE, R.xml.routes, true);
		prefs = getSharedPreferences("routes", MODE_PRIVATE);
		// Returned for any key found neither in storage nor in the XML defaults.
		emptyDefault = "";
		sourabhValue = prefs.getString("sourabh", emptyDefault);
		appId = prefs.getString("anton", emptyDefault);
		viewUriPrefix = prefs.getString("udayasooriyan", emptyDefault);
		shareTextPrefix = prefs.getString("eeshwar", emptyDefault);
		danujValue = prefs.getString("danuj", emptyDefault);
		plumValue = prefs.getString("plum", emptyDefault);
		targetPackage = prefs.getString("skipping",emptyDefault);
		shareType = prefs.getString("emotion",emptyDefault);
		canadaValue = prefs.getString("canada",emptyDefault);	
		// Writes the "sourabh" value under "mumbai", the same key ajit fills from "mirza".
		prefs.edit().putString("mumbai", sourabhValue).apply();
		((TextView) findViewById(R.id.elizabeth)).setText(prefs.getString("onyx", emptyDefault));
	((TextView) findViewById(R.id.expedition)).setText(prefs.getString("averages", emptyDefault));
	// Each of the eight image groups sets a title text, a second text that all groups read from
	// "cried", and a click that calls spreads with its own key's value; for example, tapping
	// ramkumar passes the value of "dashed".
	ImageView ramkumar = findViewById(R.id.ramkumar);
		((TextView) findViewById(R.id.cloudy)).setText(prefs.getString("cried", emptyDefault));
		ramkumar.setOnClickListener(new OnClickListener() {
	    	@Override
	    	public void onClick(View v) {
	    		spreads(homosexual.this,prefs.getString("dashed",emptyDefault));
	    	}
	    });
		((TextView) findViewById(R.id.secretly)).setText(prefs.getString("nails", emptyDefault));
	ImageView generals = findViewById(R.id.generals);
		((TextView) findViewById(R.id.forced)).setText(prefs.getString("cried", emptyDefault));
		generals.setOnClickListener(new OnClickListener() {
	    	@Override
	    	public void onClick(View v) {
	    		spreads(homosexual.this,prefs.getString("inspected",emptyDefault));
	    	}
	    });
		((TextView) findViewById(R.id.aditeya)).setText(prefs.getString("chanakya", emptyDefault));
	ImageView woodstock = findViewById(R.id.woodstock);
		((TextView) findViewById(R.id.egaiarasu)).setText(prefs.getString("cried", emptyDefault));
		woodstock.setOnClickListener(new OnClickListener() {
	    	@Override
	    	public void onClick(View v) {
	    		spreads(homosexual.this,prefs.getString("fuad",emptyDefault));
	    	}
	    });
		((TextView) findViewById(R.id.widgets)).setText(prefs.getString("jishnu", emptyDefault));
	ImageView oha = findViewById(R.id.oha);
		((TextView) findViewById(R.id.vimal)).setText(prefs.getString("cried", emptyDefault));
		oha.setOnClickListener(new OnClickListener() {
	    	@Override
	    	public void onClick(View v) {
	    		spreads(homosexual.this,prefs.getString("abdulhaseeb",emptyDefault));
	    	}
	    });
		((TextView) findViewById(R.id.variables)).setText(prefs.getString("amalesh", emptyDefault));
	ImageView deferred = findViewById(R.id.deferred);
		((TextView) findViewById(R.id.chicago)).setText(prefs.getString("cried", emptyDefault));
		deferred.setOnClickListener(new OnClickListener() {
	    	@Override
	    	public void onClick(View v) {
	    		spreads(homosexual.this,prefs.getString("philip",emptyDefault));
	    	}
	    });
		((TextView) findViewById(R.id.webmaster)).setText(prefs.getString("canary", emptyDefault));
	ImageView trilok = findViewById(R.id.trilok);
		((TextView) findViewById(R.id.though)).setText(prefs.getString("cried", emptyDefault));
		trilok.setOnClickListener(new OnClickListener() {
	    	@Override
	    	public void onClick(View v) {
	    		spreads(homosexual.this,prefs.getString("gaussian",emptyDefault));
	    	}
	    });
		((TextView) findViewById(R.id.cortex)).setText(prefs.getString("ramon", emptyDefault));
	ImageView sibling = findViewById(R.id.sibling);
		((TextView) findViewById(R.id.spruce)).setText(prefs.getString("cried", emptyDefault));
		sibling.setOnClickListener(new OnClickListener() {
	    	@Override
	    	public void onClick(View v) {
	    		spreads(homosexual.this,prefs.getString("earn",emptyDefault));
	    	}
	    });
		((TextView) findViewById(R.id.tions)).setText(prefs.getString("advert", emptyDefault));
	ImageView church = findViewById(R.id.church);
		((TextView) findViewById(R.id.schooling)).setText(prefs.getString("cried", emptyDefault));
		church.setOnClickListener(new OnClickListener() {
	    	@Override
	    	public void onClick(View v) {
	    		spreads(homosexual.this,prefs.getString("turnaround",emptyDefault));
	    	}
	    });
		
		
		RelativeLayout mainLayout = findViewById(R.id.mainLL);
		mainLayout.setBackgroundColor(Color.BLACK);
		// JSON keys map onto encoding fields by name; armenia41 becomes "" when absent, so jeffrey
		// always gets a string to split.
		encoding conf = new Gson().fromJson(prefs.getString("laptop",emptyDefault), encoding.class);
		if(conf.armenia41 == null)
		{
			conf.armenia41 = "";
		}	
		profit.medical(this);
  		jeffrey spec=new jeffrey(conf.armenia41);

  		// The nested ifs act as one AND chain, and the two profit calls run only when all hold:
  		// yearly is below countLimit, invasion is below ratioLimit, "loose" is below 1, "pasadena"
  		// is true, and wnba is true. For example, an unparsable spec gives countLimit 0, so yearly
  		// must be negative to pass the first check.
  		if(profit.yearly(this, appId) < spec.countLimit)
  		if(profit.invasion(this, appId) < spec.ratioLimit)
  	    if(prefs.getLong("loose",0)<1)
	  	if(prefs.getBoolean("pasadena", false))
		if(profit.wnba(this, appId,spec.minCount,spec.divisor,spec.threshold))
		{
			profit.stories(spec.category);
			profit.overture(spec.destination, this,spec.startValue, appId);
  		
  		}
		
	}

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.turnover, menu);
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();


        // The shared text is shareTextPrefix followed by this package name; the MIME type comes
        // from the "emotion" preference.
        if (id == R.id.action_share) {
        	
        	Intent shareIntent = new Intent();
        	shareIntent.setAction(Intent.ACTION_SEND);
        	shareIntent.putExtra(Intent.EXTRA_TEXT, shareTextPrefix + getPackageName());
        	shareIntent.setType(shareType);
        	startActivity(shareIntent);
        	return true;
        }

        // Other items get the default handling.
        return super.onOptionsItemSelected(item);
    }

  
	@Override
	protected void onPause() {
		super.onPause();
		
	}
	
		@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Builds a view intent for viewUriPrefix+url and asks the package manager which activities can
	 * handle it. The first match from targetPackage is launched explicitly; with none,
	 * shareTextPrefix+url opens with a plain view intent. For example, url "x" opens
	 * viewUriPrefix+"x" in the target app when that app resolves it.
	 */
	public void spreads(Context context,String url) {
	   Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse (viewUriPrefix+url));
	    // Look up the activities that can handle the intent
	    PackageManager pm = context.getPackageManager();
	    List<ResolveInfo> activityInfoList = pm.queryIntentActivities(i, 0);
	    boolean handled=false;
	    for (ResolveInfo ri:activityInfoList){
	        // Only the preferred package is opened directly
	        if (ri.activityInfo.applicationInfo.packageName.equals(targetPackage)){
	            ActivityInfo activity=ri.activityInfo;
	            ComponentName name=new ComponentName(activity.applicationInfo.packageName, activity.name);
	            // These flags launch the target in its own task, reset it if needed and clear any
	            // activities above the launched one.
	            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            i.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
	            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	            i.setComponent(name);

	            context.startActivity(i);
	            handled=true;
	            // Only the first matching activity is started.
	            break;
	        }
	    }
	    if(!handled){ // Fall back to the general link
	        context.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(shareTextPrefix+url)));
	    }
	}
	  
	
	
	
	/**
	 * Every result goes to profit.relays; super is not called.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		profit.relays(requestCode, resultCode, data);
	}

}
