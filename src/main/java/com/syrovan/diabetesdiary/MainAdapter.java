/*
 * Shows diary entries as animated card rows in a RecyclerView and lets each row be edited, deleted
 * or tapped. On every bind it reads display settings from the "ustawienia" preferences: unit, time
 * format, date format and two thresholds. The unit setting picks which of the two stored values is
 * shown and which threshold colours the card red or green. Edit and delete write through the Room
 * DAO and then change the same list object the caller passed in, so the caller's list follows
 * those changes. Taps on a row go to the OnNoteListener with the row's current adapter position.
 */
package com.syrovan.diabetesdiary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.ViewHolder> {

    /**
     * An Activity rather than a plain Context, because the edit Dialog is built from it as well as
     * resources, preferences and animations.
     */
    private Activity context;
    /**
     * Not copied: edit and delete change this list in place, so the caller's reference sees every
     * change.
     */
    private List<MainData> dataList;
    /**
     * Assigned in onBindViewHolder, so the edit and delete handlers use the instance fetched when
     * their row was last bound.
     */
    private RoomDB database;
    /**
     * Position of the most recently bound row; starting at -1 makes the first bind, position 0,
     * count as moving forward.
     */
    int lastItemPosition = -1;

    private OnNoteListener mOnNoteListener;

    public MainAdapter(Activity context, List<MainData> dataList, OnNoteListener mOnNoteListener) {
        this.context = context;
        this.dataList = dataList;
        this.mOnNoteListener = mOnNoteListener;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_main, parent, false);
        return new ViewHolder(view, mOnNoteListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Read on every bind, so a changed setting shows on rows as they are rebound, with no new
        // adapter.
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences("ustawienia",Context.MODE_PRIVATE);
        boolean switchUnit = sp.getBoolean("switchjednostkaformat",false);
        boolean switchTime = sp.getBoolean("switchczasformat",false);
        boolean switchData = sp.getBoolean("switchdataformat",false);
        // These defaults, 5.5 for the first value and 99.1 for the second, apply until the
        // settings store their own thresholds.
        float borderlineUs = sp.getFloat("borderlineus",5.5f);
        float borderlineEurope = sp.getFloat("borderlineeurope",99.1f);

        // Picks the animation by scroll direction: binding position 5 after 4 plays animacja2,
        // binding 3 after 9 plays animacja1.
        if(position > lastItemPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.animacja2);
            holder.cardView.startAnimation(animation);
        }else{
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.animacja1);
            holder.cardView.startAnimation(animation);
        }
        lastItemPosition = position;

        MainData data = dataList.get(position);

        // Stored in the field so that the click handlers below can reach the database.
        database = RoomDB.getInstance(context);

        holder.viewHolderWartosc1.setText(data.getValue1());
        holder.viewHolderWartosc2.setText(data.getValue2());
        holder.viewHolderPoraDnia.setText(data.getTimeofday());
        holder.viewHolderNotes.setText(data.getNotes());

        //Ustawianie star
        if (data.getStar()){
            // Both branches set a background because holders are recycled; without the else, a
            // reused row would keep an earlier row's star.
            holder.starButton.setBackground(ContextCompat.getDrawable(context, R.drawable.littlestar));
        }else{
            holder.starButton.setBackgroundColor(Color.TRANSPARENT);
        }

        // Stored values are text. The "0" prefix makes an empty value parse as 0 and ".5" parse as
        // 0.5, and the comma becomes a dot, so "6,2" becomes "06.2", which is 6.2 and above 5.5,
        // so the card turns red. Every branch sets every style so a recycled row loses the colours
        // of its last row.
        if (switchUnit){
            // With the second unit chosen, only the second value is compared, against the second
            // threshold; a value equal to the threshold stays green.
            if (Float.parseFloat(("0"+data.getValue2()).replace(',', '.')) > borderlineEurope){
                holder.cardViewLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.borders5));
                holder.viewHolderWartosc1.setBackground(ContextCompat.getDrawable(context, R.drawable.borders6));
                holder.viewHolderWartosc2.setBackground(ContextCompat.getDrawable(context, R.drawable.borders6));
                holder.viewHolderWartosc1.setTextColor(context.getResources().getColor(R.color.textczerwony));
                holder.viewHolderWartosc2.setTextColor(context.getResources().getColor(R.color.textczerwony));
                holder.viewHolderUnits.setTextColor(context.getResources().getColor(R.color.textczerwony));
                holder.viewHolderView.setBackgroundColor(context.getResources().getColor(R.color.obramowanieczerwone));
            }else{
                holder.cardViewLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.borders2));
                holder.viewHolderWartosc1.setBackground(ContextCompat.getDrawable(context, R.drawable.borders4));
                holder.viewHolderWartosc2.setBackground(ContextCompat.getDrawable(context, R.drawable.borders4));
                holder.viewHolderWartosc1.setTextColor(context.getResources().getColor(R.color.textzielony));
                holder.viewHolderWartosc2.setTextColor(context.getResources().getColor(R.color.textzielony));
                holder.viewHolderUnits.setTextColor(context.getResources().getColor(R.color.textzielony));
                holder.viewHolderView.setBackgroundColor(context.getResources().getColor(R.color.obramowaniezielne));
            }
        }else{
            // With the first unit, the first value is checked against the first threshold instead.
            if (Float.parseFloat(("0"+data.getValue1()).replace(',', '.')) > borderlineUs){
                holder.cardViewLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.borders5));
                holder.viewHolderWartosc1.setBackground(ContextCompat.getDrawable(context, R.drawable.borders6));
                holder.viewHolderWartosc2.setBackground(ContextCompat.getDrawable(context, R.drawable.borders6));
                holder.viewHolderWartosc1.setTextColor(context.getResources().getColor(R.color.textczerwony));
                holder.viewHolderWartosc2.setTextColor(context.getResources().getColor(R.color.textczerwony));
                holder.viewHolderUnits.setTextColor(context.getResources().getColor(R.color.textczerwony));
                holder.viewHolderView.setBackgroundColor(context.getResources().getColor(R.color.obramowanieczerwone));
            }else{
                holder.cardViewLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.borders2));
                holder.viewHolderWartosc1.setBackground(ContextCompat.getDrawable(context, R.drawable.borders4));
                holder.viewHolderWartosc2.setBackground(ContextCompat.getDrawable(context, R.drawable.borders4));
                holder.viewHolderWartosc1.setTextColor(context.getResources().getColor(R.color.textzielony));
                holder.viewHolderWartosc2.setTextColor(context.getResources().getColor(R.color.textzielony));
                holder.viewHolderUnits.setTextColor(context.getResources().getColor(R.color.textzielony));
                holder.viewHolderView.setBackgroundColor(context.getResources().getColor(R.color.obramowaniezielne));
            }
        }

        //Notatki
        String notatki = data.getNotes();
        // An empty note hides both the note text and the view coloured above as the card border,
        // and GONE removes the space they take.
        if (!notatki.equals("")){
            holder.viewHolderNotes.setVisibility(View.VISIBLE);
            holder.viewHolderView.setVisibility(View.VISIBLE);
        }else{
            holder.viewHolderNotes.setVisibility(View.GONE);
            holder.viewHolderView.setVisibility(View.GONE);
        }

        // INVISIBLE keeps the hidden value's place in the layout, so both units give the same row
        // geometry; the units label is set to match the value shown.
        if (switchUnit){
            holder.viewHolderWartosc1.setVisibility(View.INVISIBLE);
            holder.viewHolderWartosc2.setVisibility(View.VISIBLE);
            holder.viewHolderUnits.setText(context.getResources().getString(R.string.mgdl));
        }else{
            holder.viewHolderWartosc2.setVisibility(View.INVISIBLE);
            holder.viewHolderWartosc1.setVisibility(View.VISIBLE);
            holder.viewHolderUnits.setText(context.getResources().getString(R.string.mmolL));
        }

        // Each entry stores its time and date in both formats; the switches only choose which
        // stored string to show, with no conversion here.
        if (switchTime){
            holder.viewHolderCzas.setText(data.getTime());
        }else{
            holder.viewHolderCzas.setText(data.getTimeus());
        }

        if (switchData){
            holder.viewHolderData.setText(data.getDate());
        }else{
            holder.viewHolderData.setText(data.getDateus());
        }

        holder.viewHolderBtEdit.setOnClickListener(view -> {
            // The position is looked up at click time, not captured at bind time, because rows may
            // have shifted since this holder was bound. A row whose removal is still pending has
            // none.
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The entry is kept in d so the update can write back the columns the dialog does not
            // show.
            MainData d = dataList.get(holder.getAdapterPosition());
            int sID = d.getID();
            String sValue1 = d.getValue1();
            String sValue2 = d.getValue2();
            String sTimeOfDay = d.getTimeofday();
            String sNotes = d.getNotes();
            String sDate = d.getDate();
            String sTime = d.getTime();

            Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.dialog_update);

            int width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = WindowManager.LayoutParams.WRAP_CONTENT;

            // Width fills the screen and height wraps the content of dialog_update.
            dialog.getWindow().setLayout(width, height);
            dialog.show();

            EditText Value1 = dialog.findViewById(R.id.dialogWartosc1);
            EditText Value2 = dialog.findViewById(R.id.dialogWartosc2);
            EditText TimeOfDay = dialog.findViewById(R.id.dialogPoraDnia);
            EditText Notes = dialog.findViewById(R.id.dialogNotatki);
            EditText sDataEdit = dialog.findViewById(R.id.dialogData);
            EditText sCzasEdit = dialog.findViewById(R.id.dialogCzas);

            Button bUpdate = dialog.findViewById(R.id.dialogBTUpdate);

            // The dialog starts with the entry's stored values, and dialog date and time use the
            // non-us fields whatever the display settings.
            Value1.setText(sValue1);
            Value2.setText(sValue2);
            TimeOfDay.setText(sTimeOfDay);
            Notes.setText(sNotes);
            sDataEdit.setText(sDate);
            sCzasEdit.setText(sTime);

            // Closes the dialog first, then reads the trimmed fields, writes them and reloads
            // every row from the database.
            bUpdate.setOnClickListener(view1 -> {
                dialog.dismiss();
                String uValue1 = Value1.getText().toString().trim();
                String uValue2 = Value2.getText().toString().trim();
                String uTimeOfDay = TimeOfDay.getText().toString().trim();
                String uNotes = Notes.getText().toString().trim();
                String uDate = sDataEdit.getText().toString().trim();
                String uTime = sCzasEdit.getText().toString().trim();
                // The columns the dialog doesn't show keep their stored values.
                database.mainDao().update(sID, uValue1, uValue2, uTimeOfDay, uNotes, uDate, uTime, d.getPriority(),
                        d.getDateus(), d.getTimeus(), d.getV1(), d.getV2(), d.getDatems(), d.getTimems(), d.getStar());
                // The list is refilled in place, so any other holder of this list reference sees
                // the reload. getAll is unordered, so the rows are sorted by their key again.
                dataList.clear();
                // addAll must follow clear on the same object; assigning a new list would leave
                // the caller's list unchanged.
                dataList.addAll(database.mainDao().getAll());
                Collections.sort(dataList, MainData.WartoscRosnaco);
                // A full refresh is used because the reload can change any row or move it to a new
                // place.
                notifyDataSetChanged();
            });
        });

        // Removes the row from the database first, then from the list at its current adapter
        // position.
        holder.viewHolderBtDelete.setOnClickListener(view -> {
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
            MainData d = dataList.get(holder.getAdapterPosition());
            database.mainDao().delete(d);
            int position1 = holder.getAdapterPosition();
            dataList.remove(position1);
            // notifyItemRemoved animates the row out; the range change rebinds the rows after it,
            // whose positions have each dropped by one.
            notifyItemRemoved(position1);
            notifyItemRangeChanged(position1, dataList.size());
        });
    }

    @Override
    public int getItemCount() {
        // The count always follows the shared list, so every change to it must be followed by a
        // notify call.
        return dataList.size();
    }


    /**
     * Finds every child view once per inflated row, so binds reuse them, and listens for taps on
     * the whole row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder  implements
            View.OnClickListener{

        TextView viewHolderWartosc1, viewHolderWartosc2, viewHolderPoraDnia, viewHolderNotes, viewHolderData, viewHolderCzas, viewHolderUnits;
        ImageView viewHolderBtEdit, viewHolderBtDelete;
        CardView cardView;
        ImageButton starButton;
        ConstraintLayout cardViewLayout;
        View viewHolderView;
        OnNoteListener onNoteListener;

        public ViewHolder(@NonNull View itemView, OnNoteListener onNoteListener) {
            super(itemView);
            viewHolderWartosc1 = itemView.findViewById(R.id.viewHolderWartosc1);
            viewHolderWartosc2 = itemView.findViewById(R.id.viewHolderWartosc2);
            viewHolderPoraDnia = itemView.findViewById(R.id.viewHolderPoraDnia);
            viewHolderNotes = itemView.findViewById(R.id.viewHolderNotes);
            viewHolderData = itemView.findViewById(R.id.viewHolderData);
            viewHolderCzas = itemView.findViewById(R.id.viewHolderCzas);
            viewHolderBtEdit = itemView.findViewById(R.id.viewHolderBtEdit);
            viewHolderBtDelete = itemView.findViewById(R.id.viewHolderBtDelete);
            viewHolderUnits = itemView.findViewById(R.id.viewHolderUnits);
            cardView = itemView.findViewById(R.id.cardView);
            cardViewLayout = itemView.findViewById(R.id.cardViewLayout);
            viewHolderView = itemView.findViewById(R.id.viewHolderView);
            starButton = itemView.findViewById(R.id.starButton);

            this.onNoteListener = onNoteListener;
            // The click on the whole row is separate from the edit, delete and star buttons inside
            // it.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A row whose removal is pending has no position; passing -1 on would give the
            // listener no valid row.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

            onNoteListener.onNoteClick(getAdapterPosition());
        }
    }

    /**
     * Implemented by the caller; receives the tapped row's position at click time, which indexes
     * the shared list.
     */
    public interface OnNoteListener {
        void onNoteClick(int position);
    }
}
