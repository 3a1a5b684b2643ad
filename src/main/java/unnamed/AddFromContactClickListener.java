/*
 * Opens the system contact picker from the add/edit customer screen. It first hides the keyboard,
 * then checks READ_CONTACTS. If the permission is held, the pick activity starts from the
 * fragment. If not, it either shows the app's permission dialog or asks the system for the
 * permission through the fragment. Any exception thrown on the way goes to the common
 * handleException helper, so nothing escapes the click.
 */
package unnamed;

import android.Manifest;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.customer.AddEditCustomerFragment;
import vn.com.cyretro.meticket.customview.dialog.DialogPermission;

        public class AddFromContactClickListener implements View.OnClickListener {
            public final AddEditCustomerFragment fragment;

            public AddFromContactClickListener(AddEditCustomerFragment fragment) {
                this.fragment = fragment;
            }

            @Override
            public void onClick(View v) {
                try {
                    ContextCommon.hideKeyBoard(fragment.getActivity());
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    // On grant, the picker starts from the fragment with request code 1234. The
                    // chosen contact then comes back to the fragment's onActivityResult rather
                    // than the activity's.
                    if (ContextCommon.isHavePermission(fragment.getActivity(), Manifest.permission.READ_CONTACTS)) {
                        // Neu cho phep roi
                        fragment.startActivityForResult(intent, 1234);
                    } else {
                        // Khong có truy cập
                        if (ContextCommon.isShouldShowCustomDialogPermission(fragment.getActivity(), Manifest.permission.READ_CONTACTS)) {
                            // This branch only shows the dialog, so the picker does not open from
                            // this click.
                            DialogPermission.newInstance(fragment.getActivity(), fragment.getString(R.string.contacts)).show(fragment.getFragmentManager());
                        } else {
                            // Không có quyền
                            // Asked through the fragment, so the answer reaches its onRequestPermissionsResult (111).
                            fragment.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 111);
                        }
                    }
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            }
        }
