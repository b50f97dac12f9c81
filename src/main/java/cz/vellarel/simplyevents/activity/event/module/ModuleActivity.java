package cz.vellarel.simplyevents.activity.event.module;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cz.vellarel.simplyevents.R;
import cz.vellarel.simplyevents.activity.event.module.secondlevel.ASecondLevelModuleActivity;
import cz.vellarel.simplyevents.activity.event.module.secondlevel.DetailAttendeeActivity;
import cz.vellarel.simplyevents.fragment.module.firstlevel.AFirstLvlModuleFragment;
import cz.vellarel.simplyevents.fragment.module.firstlevel.AttendeesFragment;
import cz.vellarel.simplyevents.fragment.module.firstlevel.LocalityFragment;
import cz.vellarel.simplyevents.fragment.module.firstlevel.MeetingListFragment;
import cz.vellarel.simplyevents.fragment.module.firstlevel.MessagesListFragment;
import cz.vellarel.simplyevents.fragment.module.firstlevel.VoteListFragment;
import cz.vellarel.simplyevents.pojo.dashboard.ModuleType;
import cz.vellarel.simplyevents.service.MyFirebaseMessagingService;

/**
 * Hosts the fragment of one event module, picked by "module_type". Opened from a push
 * ("push_msg"), the first fragment fills itself from the data the push put into this intent
 * instead of loading it.
 */
public class ModuleActivity extends AppCompatActivity implements ModuleFragmentListener {

    public static final String EXTRA_MODULE_TYPE = "module_type";
    /**
     * The voting module's id (long).
     */
    public static final String EXTRA_CUSTOM_MODULE_ID = "custom_module_id";
    /**
     * The dashboard row's name, the screen's title. A push carries none, so the app name stays.
     */
    public static final String EXTRA_MODULE_NAME = "module_name";

    private Toolbar toolbar;
    private boolean fromPush;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getIntent().hasExtra(EXTRA_MODULE_NAME)) {
            setTitle(getIntent().getStringExtra(EXTRA_MODULE_NAME));
        }
        fromPush = savedInstanceState == null && getIntent().getBooleanExtra(MyFirebaseMessagingService.EXTRA_PUSH_MSG, false);

        // A module fragment starts its load once its view exists.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle state) {
                if (f instanceof AFirstLvlModuleFragment) {
                    if (fromPush) {
                        fromPush = false;
                        ((AFirstLvlModuleFragment) f).initFromPushMessage();
                    } else {
                        ((AFirstLvlModuleFragment) f).loadData();
                    }
                }
            }
        }, false);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_frame, createFragment((ModuleType) getIntent().getSerializableExtra(EXTRA_MODULE_TYPE)))
                    .commit();
        }
    }

    /**
     * Returns the fragment of the module with the token and event id as its arguments.
     */
    private Fragment createFragment(ModuleType moduleType) {
        Bundle args = new Bundle();
        args.putString(AFirstLvlModuleFragment.ARG_TOKEN, getIntent().getStringExtra(ASecondLevelModuleActivity.EXTRA_TOKEN));
        args.putString(AFirstLvlModuleFragment.ARG_EVENT_ID, getIntent().getStringExtra(ASecondLevelModuleActivity.EXTRA_EVENT_ID));
        Fragment fragment;
        switch (moduleType) {
            case LOCALITY:
                fragment = new LocalityFragment();
                break;
            case MEETINGS:
                fragment = new MeetingListFragment();
                break;
            case MESSAGES:
                fragment = new MessagesListFragment();
                break;
            case VOTING:
                fragment = VoteListFragment.newInstance(args, getIntent().getLongExtra(EXTRA_CUSTOM_MODULE_ID, 0));
                break;
            case ATTENDEES:
                fragment = new AttendeesFragment();
                break;
            default:
                throw new IllegalArgumentException("No screen for the module " + moduleType);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean onSupportNavigateUp() {
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            finish();
        }
        return true;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * The common extras every second-level screen reads. "push_msg" is not passed on: a screen
     * opened from this one loads its own data.
     */
    @Override
    public Intent getCommonIntent() {
        Intent intent = getIntent();
        return new Intent()
                .putExtra(ASecondLevelModuleActivity.EXTRA_TOKEN, intent.getStringExtra(ASecondLevelModuleActivity.EXTRA_TOKEN))
                .putExtra(ASecondLevelModuleActivity.EXTRA_EVENT_ID, intent.getStringExtra(ASecondLevelModuleActivity.EXTRA_EVENT_ID))
                .putExtra(ASecondLevelModuleActivity.EXTRA_UNREAD_MEETINGS_COUNT, intent.getStringExtra(ASecondLevelModuleActivity.EXTRA_UNREAD_MEETINGS_COUNT))
                .putExtra(DetailAttendeeActivity.EXTRA_HAS_MEETINGS, intent.getBooleanExtra(DetailAttendeeActivity.EXTRA_HAS_MEETINGS, false))
                .putExtra(DetailAttendeeActivity.EXTRA_HAS_CONVERSATIONS, intent.getBooleanExtra(DetailAttendeeActivity.EXTRA_HAS_CONVERSATIONS, false));
    }

    /**
     * Shows the module of the given type in place of the current one; Back returns to it.
     */
    @Override
    public void replaceModule(ModuleType moduleType) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, createFragment(moduleType))
                .addToBackStack(null)
                .commit();
    }
}
