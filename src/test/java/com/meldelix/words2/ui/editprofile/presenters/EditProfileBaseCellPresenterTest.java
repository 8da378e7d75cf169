/*
 * Builds an email-field cell presenter with no tracker and no logger, and walks it through a blank
 * entry, a malformed entry and a valid one. After each entry it calls validateField and reads back
 * the error state, the update flag and the updated values.
 */
package com.meldelix.words2.ui.editprofile.presenters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.zlmc.domain.ProfilesDefs;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The email cell of the edit-profile page: an empty or malformed address is flagged with a
 * message, a well-formed one clears the flag, and only a changed text counts as an update.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileBaseCellPresenterTest {

    private EditProfileBaseCellPresenter emailCell(String original) {
        // The casts choose which constructor the two null arguments go to. The overload taking a
        // tracker and an exception logger is the one used.
        EditProfileBaseCellPresenter cell = new EditProfileBaseCellPresenter((Words2ZTrackHelper) null, (ExceptionLogger) null);
        cell.setProfileField(ProfilesDefs.ProfileField.Email);
        // The original text is the baseline that isUpdated compares the new text against.
        cell.setOriginalText(original);
        return cell;
    }

    @Test
    public void emailCellFlagsBadAddressesAndClearsOnGoodOne() {
        EditProfileBaseCellPresenter cell = emailCell("ann@example.com");
        // Before any new text is set, the cell still reports that it needs validation and that
        // nothing is updated.
        assertTrue(cell.needsValidation());
        assertFalse(cell.isUpdated());

        cell.setNewText("");
        // The error state is read only after validateField. setNewText alone is not what the
        // assertions check.
        cell.validateField();
        assertTrue(cell.isInErrorState());
        assertNotNull(cell.getErrorMessage());

        cell.setNewText("not-an-address");
        cell.validateField();
        assertTrue(cell.isInErrorState());

        cell.setNewText("bob@example.org");
        cell.validateField();
        assertFalse(cell.isInErrorState());
        assertTrue(cell.isUpdated());
        assertEquals("bob@example.org", cell.getUpdatedValues().get(ProfilesDefs.ProfileField.Email));
    }
}
