/*
 * Background task that loads the exit screen's entries and builds shuffledEntries as a random
 * permutation of them. It then signals ExitActivity's handler with message 0 on success or 99 on
 * any exception. doInBackground and onPostExecute only forward to shuffleItems and finishShuffle.
 * The activity's entries, shuffledEntries and usedIndexes are written on the worker thread, so
 * shuffledEntries is complete only once message 0 arrives.
 */
package contacts.callerid.caller.id.call;

import android.os.AsyncTask;
import android.os.Message;

import java.util.ArrayList;
import java.util.Random;

class ShuffleTask extends AsyncTask<Void, Void, Void> {
    final ExitActivity activity;

    ShuffleTask(ExitActivity activity) {
        this.activity = activity;
    }

    protected Void shuffleItems(Void[] params) {
        try {
            activity.loadEntries();
            // With no entries, shuffledEntries and usedIndexes keep their previous values, and
            // message 0 is still sent.
            if (this.activity.entries.size() > 0) {
                Random random = new Random();
                this.activity.shuffledEntries = new ArrayList(this.activity.entries.size());
                this.activity.usedIndexes = new ArrayList(this.activity.entries.size());
                int i = 0;
                // Picks every entry exactly once, in random order
                while (i < this.activity.entries.size()) {
                    // Draws a random index and redraws if it is already used; with 3 entries, the
                    // draws 2, 2, 0, 1 give entries[2], entries[0], entries[1], because the
                    // repeated 2 is skipped without advancing i.
                    int j = random.nextInt(this.activity.entries.size());
                    if (this.activity.usedIndexes.contains(j)) {
                        continue;
                    }
                    this.activity.usedIndexes.add(j);
                    CountryEntry entry = (CountryEntry) this.activity.entries.get(j);
                    this.activity.shuffledEntries.add(entry);
                    i++;
                }
            }
            Message message = this.activity.handler.obtainMessage(0);
            this.activity.handler.sendMessage(message);

        } catch (Exception e) {
            Message message = this.activity.handler.obtainMessage(99);
            this.activity.handler.sendMessage(message);
        }
        return null;
    }

    /**
     * Runs only the base onPostExecute; completion is reported through the handler message
     * instead.
     */
    protected void finishShuffle(Void result) {
        super.onPostExecute(result);
    }

    protected Void doInBackground(Void[] params) {
        return shuffleItems(params);
    }

    protected void onPostExecute(Void result) {
        finishShuffle(result);
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }
}
