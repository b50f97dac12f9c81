/*
 * Loads the attendees of one event and shows them in a RecyclerView placed inside the shared swipe
 * layout. processResult swaps in the parsed list and tells the adapter, which reads the attendees
 * field on every bind and count. Each bound row starts Glide for the photo and keeps the bitmap
 * once it arrives. A tap hands that bitmap, the user and the whole list to openDetail, which
 * writes the photo file and stores the list before starting the detail.
 */
package cz.vellarel.simplyevents.fragment.module.firstlevel;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;

import cz.vellarel.simplyevents.R;
import cz.vellarel.simplyevents.activity.event.module.secondlevel.DetailAttendeeActivity;
import cz.vellarel.simplyevents.databinding.ListItemAttendeesBinding;
import cz.vellarel.simplyevents.databinding.ModuleAttendeesBinding;
import cz.vellarel.simplyevents.pojo.User;
import cz.vellarel.simplyevents.util.TransactionTooLargeHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the event's attendees. A tapped attendee opens DetailAttendeeActivity, which gets the
 * other attendees through TransactionTooLargeHelper and the photo through the "attendee_img" file.
 */
public class AttendeesFragment extends AFirstLvlModuleFragment {

    /**
     * Replaced as a whole on each successful load rather than edited, so the adapter reads this
     * field each time instead of keeping its own reference.
     */
    private List<User> attendees = new ArrayList<>();
    private final AttendeesAdapter adapter = new AttendeesAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without attaching, then added to swipeRefreshLayout by hand, so the list
        // becomes the refresh layout's child.
        ModuleAttendeesBinding binding = ModuleAttendeesBinding.inflate(inflater, container, false);
        binding.attendeesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.attendeesRecyclerView.setAdapter(adapter);
        swipeRefreshLayout.addView(binding.getRoot());
        return view;
    }

    @Override
    protected String getModuleUrl() {
        return super.getModuleUrl() + "attendees";
    }

    /**
     * The result is a JSON array of users. A null, empty or unreadable one keeps the list.
     */
    @Override
    protected void processResult(String result) {
        if (result != null && !result.equals("")) {
            try {
                // Jackson builds a List<User> from the array; an exception leaves the old list and
                // the adapter untouched.
                attendees = new ObjectMapper().readValue(result,
                        TypeFactory.defaultInstance().constructCollectionType(List.class, User.class));
                adapter.notifyDataSetChanged();
            } catch (IOException e) {
                Log.e(getClass().getSimpleName(), e.getMessage());
            }
        }
    }

    /**
     * Opens the attendee's detail. Without a loaded photo the detail shows the placeholder avatar.
     */
    private void openDetail(User user, Bitmap photo) {
        if (photo != null) {
            // Written before startActivity so the detail finds the file ready; each tap overwrites
            // the same private file at JPEG quality 90.
            try (FileOutputStream fos = getActivity().openFileOutput("attendee_img", Context.MODE_PRIVATE)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            } catch (IOException e) {
                Log.e(getClass().getSimpleName(), e.getMessage());
            }
        }
        // The list goes through the helper rather than the intent, which keeps the intent small.
        TransactionTooLargeHelper.getInstance().storeAttendees(attendees);
        // photo == null tells the detail to show the placeholder avatar instead of reading the
        // file.
        startActivity(DetailAttendeeActivity.getNewIntent(getActivity(), mListener.getCommonIntent(), user, photo == null));
    }

    private class AttendeesAdapter extends RecyclerView.Adapter<AttendeesAdapter.Holder> {

        private class Holder extends RecyclerView.ViewHolder {
            private final ListItemAttendeesBinding row;
            /**
             * The photo shown in the row, null while the placeholder avatar is shown.
             */
            private Bitmap photo;

            private Holder(ListItemAttendeesBinding row) {
                super(row.getRoot());
                this.row = row;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ListItemAttendeesBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            User user = attendees.get(position);
            holder.row.attendeeName.setText(user.getName() + " " + user.getSurname());
            holder.row.company.setText(user.getCompany());
            holder.row.role.setText(user.getJob());
            // Reset before the new load so a reused holder never passes the previous user's photo
            // to openDetail.
            holder.photo = null;
            // Clearing cancels a load still running for the user this row showed before.
            Glide.clear(holder.row.attendeeAvatar);
            // The placeholder shows until a photo arrives and stays when there is none.
            holder.row.attendeeAvatar.setImageResource(R.drawable.account_avatar);
            String photoUrl = user.getPhotoURL();
            // URLs that name the placeholder image are skipped, so the row keeps the local avatar
            // and no download is made.
            if (photoUrl != null && !photoUrl.isEmpty() && !photoUrl.contains(getString(R.string.profile_img_placeholder_name))) {
                Glide.with(AttendeesFragment.this).load(photoUrl).asBitmap()
                        .into(new BitmapImageViewTarget(holder.row.attendeeAvatar) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                super.setResource(resource);
                                // The bitmap is kept only after Glide has set it on the view, so a
                                // tap before then opens the detail without a photo.
                                holder.photo = resource;
                            }
                        });
            }
            // The listener reads holder.photo at tap time rather than bind time, so a photo that
            // loads later is still passed on.
            holder.itemView.setOnClickListener(v -> openDetail(user, holder.photo));
        }

        @Override
        public int getItemCount() {
            return attendees.size();
        }
    }
}
