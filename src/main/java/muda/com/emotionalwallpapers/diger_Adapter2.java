/*
 * Adapter that shows a list of diger_User2 items as rows with a title and a picture, shading even
 * rows grey and odd rows white. Tapping a row opens that item's store listing through
 * MainActivity.activitynedir, first with a market: URI and, if no app handles it, with the
 * equivalent web address. Row views are reused, with their child views cached in a ViewYerTutucu
 * tag.
 */
package muda.com.emotionalwallpapers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class diger_Adapter2 extends BaseAdapter {

    private LayoutInflater userInflater;


    private List<diger_User2> userList;
    Activity activity;

    public diger_Adapter2(Activity a, List<diger_User2> userList) {
        userInflater = (LayoutInflater) a.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        activity=a;
        this.userList = userList;



    }

    @Override
    public int getCount() {
        return userList.size();
    }

    @Override
    public Object getItem(int i) {
        return userList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        View lineView = view;
        ViewYerTutucu tutucu;
        // A new row is inflated only when no recycled view is passed in; otherwise the holder
        // stored in its tag saves repeated findViewById lookups.
        if (lineView == null) {
            lineView = userInflater.inflate(R.layout.custom_diger, viewGroup, false);
            tutucu = new ViewYerTutucu(lineView);
            lineView.setTag(tutucu);

        } else {
            tutucu = (ViewYerTutucu) lineView.getTag();
        }

        final diger_User2 user = this.userList.get(i);
        tutucu.textViewUserName.setText(user.getAppName());
        // Both colors are set explicitly because a recycled row keeps the background from its
        // previous position.
        if (i % 2 == 0) {
            tutucu.activity_main.setBackgroundColor(Color.parseColor("#dddddd"));
        } else {
            tutucu.activity_main.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        tutucu.imageViewUserPicture.setImageBitmap(user.getResim());


            // The listener is replaced on every bind, so a recycled row opens the package of the
            // item it now shows.
            lineView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    final String appPackageName =user.getPlayStore();
                    try {

                        MainActivity.activitynedir.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {

                        MainActivity.activitynedir.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));

                    }

                }
            });


        return lineView;
    }

    class ViewYerTutucu {

        TextView textViewUserName;
        TextView indir;

        ImageView imageViewUserPicture;
        LinearLayout activity_main;

        ViewYerTutucu(View satir) {
            activity_main = satir.findViewById(R.id.activity_main);
            textViewUserName = satir.findViewById(R.id.baslik);
            indir = satir.findViewById(R.id.indir);
            imageViewUserPicture = satir.findViewById(R.id.resim);

        }
    }
}
