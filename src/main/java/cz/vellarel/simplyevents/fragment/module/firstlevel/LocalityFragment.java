/*
 * Shows one venue. processResult reads a JSON object into a Locality, fills the text views, the
 * image and the HTML web view, and attaches a click on the web link and one on the map button.
 * onCreateView inflates the layout into the inherited swipeRefreshLayout and stores the view
 * references. processResult uses those references, so it can only run after the view exists.
 * getModuleUrl adds "locality" to the base module path.
 */
package cz.vellarel.simplyevents.fragment.module.firstlevel;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import cz.vellarel.simplyevents.R;
import cz.vellarel.simplyevents.pojo.module.Locality;
import cz.vellarel.simplyevents.util.Utils;

import org.json.JSONObject;

public class LocalityFragment extends AFirstLvlModuleFragment {

    private TextView showMap;
    private TextView localityName;
    private TextView localityAddress;
    private TextView localityPhone;
    private TextView localityGPSShow;
    private TextView localityWeb;
    private ImageView localityImageURL;
    private WebView localityText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class's root view is returned. The venue layout is only nested inside its
        // swipeRefreshLayout.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the layout is added by hand to swipeRefreshLayout below,
        // not to container.
        View arenaView = inflater.inflate(R.layout.module_locality, container, false);

        showMap = arenaView.findViewById(R.id.showMapButton);
        localityName = arenaView.findViewById(R.id.localityName);
        localityAddress = arenaView.findViewById(R.id.localityAddress);
        localityPhone = arenaView.findViewById(R.id.localityPhone);
        localityGPSShow = arenaView.findViewById(R.id.localityGPSShow);
        localityWeb = arenaView.findViewById(R.id.localityWeb);
        localityImageURL = arenaView.findViewById(R.id.localityImageURL);
        localityText = arenaView.findViewById(R.id.localityText);

        swipeRefreshLayout.addView(arenaView);

        return view;
    }

    @Override
    protected String getModuleUrl() {
        // This is plain concatenation with no separator, so the base path must already end where
        // "locality" should follow.
        return super.getModuleUrl() + "locality";
    }

    @Override
    protected void processResult(String result) {
        // A null or empty result leaves every view and listener as it was.
        if (result != null && !result.equals("")) {
            final Locality locality = new Locality();
            try {

                // getString throws if any of these keys is missing. The catch below then swallows
                // it, so no view is updated and no listener is attached.
                JSONObject reader = new JSONObject(result);
                locality.setUid(reader.getString("uid"));
                locality.setLocalityName(reader.getString("localityName"));
                locality.setLocalityAddress(reader.getString("localityAddress"));
                locality.setLocalityPhone(reader.getString("localityPhone"));
                locality.setLocalityWeb(reader.getString("localityWeb"));
                locality.setLocalityWebShow(reader.getString("localityWebShow"));
                locality.setLocalityGPSShow(reader.getString("localityGPSShow"));
                locality.setLocalityGPSLat(reader.getString("localityGPSLat"));
                locality.setLocalityGPSLon(reader.getString("localityGPSLon"));
                locality.setLocalityText(reader.getString("localityText"));
                locality.setLocalityImageURL(reader.getString("localityImageURL"));
                locality.setEventID(reader.getString("eventID"));
                // The flag is optional. When the key is absent, the Locality keeps its own
                // default.
                if (reader.has("linkIsExternalWebBrowser")) {
                    locality.setLinkIsExternalWebBrowser(reader.getBoolean("linkIsExternalWebBrowser"));
                }

                // Both listeners capture this call's final Locality. A later processResult
                // replaces them, so a click always uses the latest parse.
                localityWeb.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Utils.openWebPage(getContext(), locality.getLocalityWeb(), token, locality.getLinkIsExternalWebBrowser());
                    }
                });
                showMap.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            // The strings are joined exactly as received, so lat "50.08" and lon
                            // "14.42" give "geo:50.08,14.42".
                            String geoUriString = "geo:" + locality.getLocalityGPSLat() + "," + locality.getLocalityGPSLon();
                            Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUriString));
                            startActivity(mapIntent);
                        } catch (ActivityNotFoundException e) {
                            // With no app able to handle the geo URI, the failure is only logged
                            // and the user sees nothing.
                            Log.e("Calling a map activity", "Call failed", e);
                        }
                    }
                });

                fillData(locality);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

    }

    /**
     * Copies the parsed fields into the views cached by onCreateView. The web view shows the
     * localityWebShow label, while the click opens localityWeb.
     */
    private void fillData(Locality locality) {
        localityName.setText(locality.getLocalityName());
        localityAddress.setText(locality.getLocalityAddress());
        localityPhone.setText(locality.getLocalityPhone());
        localityGPSShow.setText(locality.getLocalityGPSShow());
        localityWeb.setText(locality.getLocalityWebShow());

        // Glide loads the image asynchronously. DiskCacheStrategy.ALL caches both the source and
        // the resized result on disk.
        Glide
                .with(getContext())
                .load(locality.getLocalityImageURL())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(localityImageURL);
        // With a null base URL, relative links in the HTML have no base to resolve against. The
        // text is rendered as UTF-8 HTML.
        localityText.loadDataWithBaseURL(null, locality.getLocalityText(), "text/html", "UTF-8", null);

    }
}
