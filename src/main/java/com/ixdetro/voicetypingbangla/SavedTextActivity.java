/*
 * Opens the shared DatabaseAccess and gives its cursor over saved_text to a SimpleCursorAdapter
 * that shows the text column. A pick starts MainActivity with the row's text, a bookmark flag and
 * the row id, which that screen uses to update the row.
 */
package com.ixdetro.voicetypingbangla;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdetro.voicetypingbangla.databases.DatabaseAccess;

// Lists the saved texts; picking one opens it in MainActivity for editing.
public class SavedTextActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_text);

        DatabaseAccess db = DatabaseAccess.getInstance(getApplicationContext());
        // Open must come before the query, since DatabaseAccess leaves its database null until
        // then.
        db.Open();
        ListView listSavedText = findViewById(R.id.list_saved_text);
        // SimpleCursorAdapter requires an _id column, and getSavedTextRows selects it as column 0.
        listSavedText.setAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, db.getSavedTextRows(),
                new String[]{"text"}, new int[]{android.R.id.text1}, 0));
        listSavedText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                Cursor cursor = (Cursor) parent.getItemAtPosition(position);
                Intent intent = new Intent(SavedTextActivity.this, MainActivity.class);
                // Column 1 is text, following the query's column order of _id, then text.
                intent.putExtra("textToEdit", cursor.getString(1));
                intent.putExtra("isFromBookmark", true);
                // rowId here is that _id, narrowed to int for DatabaseAccess.updateText.
                intent.putExtra("idToUpdate", (int) rowId);
                startActivity(intent);
            }
        });
    }
}
