/*
 * Filters city names as the user types. After each edit, afterTextChanged either shows the hint
 * layout or the result list. When the list is shown, it rebuilds the activity's searchResults by
 * prefix match against pinyins for letter input or against names for Chinese input, then notifies
 * the search adapter.
 */
package com.ixrelio.www.company;

import android.text.Editable;
import android.text.TextWatcher;

class CitySearchTextWatcher implements TextWatcher {
    final CityLocationActivity cityLocationActivity;

    CitySearchTextWatcher(CityLocationActivity citylocationactivity) {
        cityLocationActivity = citylocationactivity;
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    /**
     * afterTextChanged tests this stored pre-edit text, not the edited text, to decide which view
     * to show.
     */
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
        cityLocationActivity.lastInput = charsequence;
    }

    public void afterTextChanged(Editable editable) {
        // With non-empty prior text, the hint layout and result list swap visibility; otherwise
        // they swap back and the method returns without filtering.
        if (cityLocationActivity.lastInput.length() > 0) {
            cityLocationActivity.hintLayout.setVisibility(8);
            cityLocationActivity.searchResultView.setVisibility(0);
        } else {
            cityLocationActivity.hintLayout.setVisibility(0);
            cityLocationActivity.searchResultView.setVisibility(8);
            return;
        }
        // Results are rebuilt from scratch on every edit.
        cityLocationActivity.searchResults.clear();
        int length = editable.length();
        if (CityMatcher.getInstance().isLetters(editable.toString())) {
            for (int j = 0; j < cityLocationActivity.searchPinyins.size(); j++)
                if (length <= ((String) cityLocationActivity.searchPinyins.get(j)).length() && editable.toString().equals(((String) cityLocationActivity.searchPinyins.get(j)).substring(0, editable.length()))) {
                    // The index of the pinyin hit picks the display name from searchNames, which
                    // works only because the two lists are parallel.
                    String attr = ((String) cityLocationActivity.searchNames.get(j));

                    cityLocationActivity.searchResults.add(attr);
                }
        } else if (CityMatcher.getInstance().isChinese(editable.toString())) {
            for (int j = 0; j < cityLocationActivity.searchNames.size(); j++)
                if (length <= ((String) cityLocationActivity.searchNames.get(j)).length() && editable.toString().equals(((String) cityLocationActivity.searchNames.get(j)).substring(0, editable.length()))) {
                    String attr = ((String) cityLocationActivity.searchNames.get(j));

                    cityLocationActivity.searchResults.add(attr);
                }
        }
        // The adapter is notified even when nothing matched, so the result list updates to empty.
        cityLocationActivity.searchAdapter.notifyDataSetChanged();
    }

}
