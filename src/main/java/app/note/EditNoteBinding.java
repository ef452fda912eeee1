/*
 * Holds typed references to a note-editing layout whose root is a FrameLayout. It covers two text
 * inputs, three category choices with their backgrounds, weather, rain and score text, and
 * containers for back, delete, linking weather and saving. inflate inflates the layout unattached,
 * optionally adds it to parent and then calls bind. bind looks up every required child by ID in a
 * fixed order and either returns a complete binding or throws a NullPointerException naming the
 * first ID it could not find.
 */
package app.note;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.template.example.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private. A bound instance keeps its final view references for as long as it lives, so holding it
 * also holds the view tree.
 */
public final class EditNoteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout deleteNoteButton;

  @NonNull
  public final FrameLayout back;

  @NonNull
  public final FrameLayout categoryHome;

  @NonNull
  public final ImageView categoryHomeBackground;

  @NonNull
  public final FrameLayout categoryStargaze;

  @NonNull
  public final ImageView categoryStargazeBackground;

  @NonNull
  public final FrameLayout categoryTravel;

  @NonNull
  public final ImageView categoryTravelBackground;

  @NonNull
  public final ImageView noteCardBackground;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final ImageView pageBackground;

  @NonNull
  public final TextView rainText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final EditText titleInput;

  @NonNull
  public final TextView weatherText;

  @NonNull
  public final FrameLayout linkWeatherButton;

  @NonNull
  public final FrameLayout saveNoteButton;

  /**
   * Arguments arrive in the order bind looked them up, and each is stored unchanged; the
   * constructor performs no null checks of its own and relies on bind.
   */
  private EditNoteBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout deleteNoteButton,
      @NonNull FrameLayout back, @NonNull FrameLayout categoryHome,
      @NonNull ImageView categoryHomeBackground, @NonNull FrameLayout categoryStargaze,
      @NonNull ImageView categoryStargazeBackground, @NonNull FrameLayout categoryTravel,
      @NonNull ImageView categoryTravelBackground, @NonNull ImageView noteCardBackground,
      @NonNull EditText contentInput, @NonNull ImageView pageBackground, @NonNull TextView rainText,
      @NonNull TextView scoreText, @NonNull EditText titleInput, @NonNull TextView weatherText,
      @NonNull FrameLayout linkWeatherButton, @NonNull FrameLayout saveNoteButton) {
    this.rootView = rootView;
    this.deleteNoteButton = deleteNoteButton;
    this.back = back;
    this.categoryHome = categoryHome;
    this.categoryHomeBackground = categoryHomeBackground;
    this.categoryStargaze = categoryStargaze;
    this.categoryStargazeBackground = categoryStargazeBackground;
    this.categoryTravel = categoryTravel;
    this.categoryTravelBackground = categoryTravelBackground;
    this.noteCardBackground = noteCardBackground;
    this.contentInput = contentInput;
    this.pageBackground = pageBackground;
    this.rainText = rainText;
    this.scoreText = scoreText;
    this.titleInput = titleInput;
    this.weatherText = weatherText;
    this.linkWeatherButton = linkWeatherButton;
    this.saveNoteButton = saveNoteButton;
  }

  /**
   * Narrows ViewBinding.getRoot to FrameLayout and returns the same view object that bind was
   * given.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which bind requires, while parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.p_l9s_q9, parent, false);
    if (attachToParent) {
      // parent is marked nullable but must be non-null whenever attachToParent is true, otherwise
      // addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditNoteBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a lookup fails it still holds the ID of the view
    // that was not found.
    int id;
    // A failed lookup breaks out of this labeled block to the error lines below; only a run in
    // which all seventeen lookups succeed returns from inside it.
    missingId: {
      id = R.id.delete_note_button;
      FrameLayout deleteNoteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteNoteButton == null) {
        break missingId;
      }

      // A layout lacking both edit_back and save_note_button reports only edit_back, since the
      // search stops at the first miss.
      id = R.id.edit_back;
      FrameLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edit_category_home;
      FrameLayout categoryHome = ViewBindings.findChildViewById(rootView, id);
      if (categoryHome == null) {
        break missingId;
      }

      id = R.id.edit_category_home_bg;
      ImageView categoryHomeBackground = ViewBindings.findChildViewById(rootView, id);
      if (categoryHomeBackground == null) {
        break missingId;
      }

      id = R.id.edit_category_stargaze;
      FrameLayout categoryStargaze = ViewBindings.findChildViewById(rootView, id);
      if (categoryStargaze == null) {
        break missingId;
      }

      id = R.id.edit_category_stargaze_bg;
      ImageView categoryStargazeBackground = ViewBindings.findChildViewById(rootView, id);
      if (categoryStargazeBackground == null) {
        break missingId;
      }

      id = R.id.edit_category_travel;
      FrameLayout categoryTravel = ViewBindings.findChildViewById(rootView, id);
      if (categoryTravel == null) {
        break missingId;
      }

      id = R.id.edit_category_travel_bg;
      ImageView categoryTravelBackground = ViewBindings.findChildViewById(rootView, id);
      if (categoryTravelBackground == null) {
        break missingId;
      }

      id = R.id.edit_note_card_background;
      ImageView noteCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (noteCardBackground == null) {
        break missingId;
      }

      // findChildViewById takes its type from the assignment, so a view with this ID that is not
      // an EditText throws ClassCastException here rather than breaking to the error path.
      id = R.id.edit_note_content_input;
      EditText contentInput = ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }

      id = R.id.edit_note_page_background;
      ImageView pageBackground = ViewBindings.findChildViewById(rootView, id);
      if (pageBackground == null) {
        break missingId;
      }

      id = R.id.edit_note_rain_text;
      TextView rainText = ViewBindings.findChildViewById(rootView, id);
      if (rainText == null) {
        break missingId;
      }

      id = R.id.edit_note_score_text;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.edit_note_title_input;
      EditText titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.edit_note_weather_text;
      TextView weatherText = ViewBindings.findChildViewById(rootView, id);
      if (weatherText == null) {
        break missingId;
      }

      id = R.id.link_weather_button;
      FrameLayout linkWeatherButton = ViewBindings.findChildViewById(rootView, id);
      if (linkWeatherButton == null) {
        break missingId;
      }

      id = R.id.save_note_button;
      FrameLayout saveNoteButton = ViewBindings.findChildViewById(rootView, id);
      if (saveNoteButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all children are found; any other root type
      // throws ClassCastException here.
      return new EditNoteBinding((FrameLayout) rootView, deleteNoteButton, back, categoryHome,
          categoryHomeBackground, categoryStargaze, categoryStargazeBackground, categoryTravel,
          categoryTravelBackground, noteCardBackground, contentInput, pageBackground, rainText,
          scoreText, titleInput, weatherText, linkWeatherButton, saveNoteButton);
    }
    // getResourceName gives the package:type/entry form of the missing ID, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a null return, so callers
    // of bind and inflate never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
