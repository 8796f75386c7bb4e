package app.home.recent;

import android.app.Application;

import androidx.lifecycle.ViewModelProviders;

import com.gh.gamecenter.entity.SubjectRecommendEntity;
import com.fenrovio.assistant.HaloApp;

import game.GameFragment;

/**
 * Supplies a JaltaLorSubjectViewModel built from the application and a subject entity whose only set
 * text field is the fixed title passed third.
 */
public final class JaltaLorFragment extends GameFragment {
    @Override
    public JaltaLorSubjectViewModel createViewModel() {
        Application application = HaloApp.getInstance().getApplication();
        SubjectRecommendEntity entity = new SubjectRecommendEntity(null, null, "\u5c0f\u6e38\u620f", null, null, null,
                false, false, null, null, null, null, null, null, 0, false, 0, 0.0f, 0, false, false, null, 4194299,
                null);
        return ViewModelProviders.of(this, new JaltaLorSubjectViewModel.JaltaLorSubjectViewModelFactory(application, entity)).get(JaltaLorSubjectViewModel.class);
    }
}
