/*
 * Runs a four-digit passcode screen in one of three flows, chosen by the "type" argument read in
 * onViewCreated: changing the password, setting a password to turn teenager mode on, or checking
 * the password to turn it off. Every flow reuses the same title, hint, reset link, next button and
 * VerifyEditText. A flow moves to its next step by replacing the edit text's complete listener and
 * the next button's click listener from inside nested callbacks. The fields oldPassword and
 * newPassword carry entries from one step to the next, and each check goes through a
 * PasswordViewModel method whose success and failure lambdas decide the next step.
 * createContentView must run before onViewCreated, because the mode methods read the binding it
 * stores and the view model that onViewCreated creates.
 */
package app.account.password;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import app.fragment.tabs.ToolbarHostFragment;
import app.tracking.ExtensionsKt;
import manager.ActivityStack;
import app.utils.SharedPrefsHelper;

import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.common.databinding.ReuseToolbarBinding;
import com.gh.gamecenter.common.view.VerifyEditText;
import com.gh.gamecenter.databinding.FragmentPasswordSettingBinding;

import za0.Unit;

/**
 * A ToolbarHostFragment whose content view is built from a view binding, not from a layout id.
 */
public final class PasswordSettingFragment extends ToolbarHostFragment {
   /**
    * Set only by createContentView and null before that. Every method reads this field afresh at
    * each step instead of caching a view, and does nothing to a view it cannot reach.
    */
   @Nullable
   private FragmentPasswordSettingBinding binding;
   /**
    * Created in onViewCreated. While it is null, a tap on the next button that should start a
    * check does nothing.
    */
   @Nullable
   private PasswordViewModel viewModel;
   /**
    * Set only in the change flow, after comparePassword accepts the current entry, and later
    * passed to changePassword with the new password.
    */
   @NonNull
   private String oldPassword;
   /**
    * Holds the first entry of the new password in the change and enable flows. The confirmation
    * entry is compared with it using equals before anything is saved.
    */
   @NonNull
   private String newPassword;

   /**
    * Starts both password fields as empty strings so they meet their NonNull contract before any
    * step has run.
    */
   public PasswordSettingFragment() {
      this.oldPassword = "";
      this.newPassword = "";
   }

   /**
    * Inflates the binding with the fragment's layout inflater and keeps it in the binding field,
    * which every later method relies on. It returns the root of that binding.
    */
   @Override
   @NonNull
   public ConstraintLayout createContentView() {
      FragmentPasswordSettingBinding inflated = FragmentPasswordSettingBinding.inflate(this.getLayoutInflater());
      this.binding = inflated;
      ConstraintLayout root = inflated.getRoot();
      return root;
   }

   /**
    * Returns 0 instead of a layout id, since the content comes from the binding inflated in
    * createContentView.
    */
   @Override
   public int getLayoutRes() {
      return 0;
   }

   /**
    * Change flow in three steps. First the current password is checked by comparePassword. Then
    * the new password is entered. Then it is confirmed and sent to changePassword together with
    * the old one. For example, with current "1111", new "2222" and confirmation "2222",
    * changePassword("1111", "2222") is called, and on success the screen goes back.
    */
   public final void showChangePasswordMode() {
      FragmentPasswordSettingBinding currentBinding = this.binding;
      TextView titleView;
      if (currentBinding != null) {
         titleView = currentBinding.titleView;
      } else {
         titleView = null;
      }

      if (titleView != null) {
         // The title reads "change password" for the first step and is replaced later in the flow.
         titleView.setText("修改密码");
      }

      currentBinding = this.binding;
      TextView hintView;
      if (currentBinding != null) {
         hintView = currentBinding.hintView;
      } else {
         hintView = null;
      }

      if (hintView != null) {
         hintView.setText("请输入当前密码");
      }

      currentBinding = this.binding;
      TextView resetPwdView;
      if (currentBinding != null) {
         resetPwdView = currentBinding.resetPwdView;
      } else {
         resetPwdView = null;
      }

      if (resetPwdView != null) {
         // Visibility 0 is View.VISIBLE, which shows the reset link so the user can open the
         // recovery page during the current-password step.
         resetPwdView.setVisibility(0);
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         VerifyEditText verifyEditText = currentBinding.verifyEditText;
         if (verifyEditText != null) {
            // Moves focus to the code field so typing can start at once.
            verifyEditText.requestFocus();
            // Called on each edit. Below four characters it dims the next button to alpha 0.4 and
            // removes its click listener. At four or more it restores full alpha but sets no
            // listener, because only the complete listener binds the click.
            verifyEditText.setOnChangeListener(new VerifyEditText.OnChangeListener() {
               @Override
               public void onChange(@NonNull String content) {
                  FragmentPasswordSettingBinding listenerBinding = PasswordSettingFragment.this.binding;
                  TextView nextView;
                  if (listenerBinding != null) {
                     nextView = listenerBinding.nextView;
                  } else {
                     nextView = null;
                  }

                  if (nextView != null) {
                     nextView.setAlpha(content.length() < 4 ? 0.4F : 1.0F);
                  }

                  // The next button only reacts once four digits are entered
                  if (content.length() < 4) {
                     // Removing the listener stops a stale completed code from being submitted.
                     // For example, "1234" completes and binds a click, then one digit is deleted
                     // to leave "123": the click is dropped until the field completes again.
                     listenerBinding = PasswordSettingFragment.this.binding;
                     if (listenerBinding != null) {
                        nextView = listenerBinding.nextView;
                        if (nextView != null) {
                           nextView.setOnClickListener(null);
                        }
                     }
                  }

               }
            });
            // Called when the field holds a full code. It makes the next button fully opaque and
            // binds a click that checks this code as the current password.
            verifyEditText.setOnCompleteListener(new VerifyEditText.OnCompleteListener() {
               @Override
               public void onComplete(@NonNull String content) {
                  FragmentPasswordSettingBinding listenerBinding = PasswordSettingFragment.this.binding;
                  TextView nextView;
                  if (listenerBinding != null) {
                     nextView = listenerBinding.nextView;
                  } else {
                     nextView = null;
                  }

                  if (nextView != null) {
                     nextView.setAlpha(1.0F);
                  }

                  listenerBinding = PasswordSettingFragment.this.binding;
                  if (listenerBinding != null) {
                     nextView = listenerBinding.nextView;
                     if (nextView != null) {
                        // The lambda captures this completion's content, and each new completion
                        // replaces the listener, so a tap always submits the latest full code.
                        nextView.setOnClickListener(clickedView -> {
                           PasswordViewModel model = PasswordSettingFragment.this.viewModel;
                           if (model != null) {
                              // Takes a success callback, which moves on to the new-password step,
                              // and a failure callback, which asks for the current password again.
                              model.comparePassword(content, () -> {
                                 // Current password accepted: ask for the new one
                                 PasswordSettingFragment.this.oldPassword = content;
                                 FragmentPasswordSettingBinding stepBinding = PasswordSettingFragment.this.binding;
                                 TextView stepReset;
                                 if (stepBinding != null) {
                                    stepReset = stepBinding.resetPwdView;
                                 } else {
                                    stepReset = null;
                                 }

                                 if (stepReset != null) {
                                    // Visibility 8 is View.GONE, which hides the reset link once
                                    // the current password has been accepted.
                                    stepReset.setVisibility(8);
                                 }

                                 // Clears the field before the next step so the old code is not
                                 // carried into the new-password entry.
                                 verifyEditText.clear();
                                 stepBinding = PasswordSettingFragment.this.binding;
                                 TextView stepTitle;
                                 if (stepBinding != null) {
                                    stepTitle = stepBinding.titleView;
                                 } else {
                                    stepTitle = null;
                                 }

                                 if (stepTitle != null) {
                                    // The title now asks for the new password.
                                    stepTitle.setText("请输入新密码");
                                 }

                                 stepBinding = PasswordSettingFragment.this.binding;
                                 TextView stepHint;
                                 if (stepBinding != null) {
                                    stepHint = stepBinding.hintView;
                                 } else {
                                    stepHint = null;
                                 }

                                 if (stepHint != null) {
                                    stepHint.setText("设置新的独立密码");
                                 }

                                 stepBinding = PasswordSettingFragment.this.binding;
                                 if (stepBinding != null) {
                                    stepHint = stepBinding.hintView;
                                    if (stepHint != null) {
                                       Context context = PasswordSettingFragment.this.requireContext();
                                       // Resets the hint color to the secondary text color,
                                       // because a failed attempt before this step may have turned
                                       // it red.
                                       stepHint.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_secondary, context));
                                    }
                                 }

                                 // Replaces only the complete listener. The change listener set
                                 // earlier stays active, so dimming below four characters still
                                 // applies in the new-password and confirmation steps.
                                 verifyEditText.setOnCompleteListener(new VerifyEditText.OnCompleteListener() {
                                    @Override
                                    public void onComplete(@NonNull String newContent) {
                                       FragmentPasswordSettingBinding newBinding = PasswordSettingFragment.this.binding;
                                       TextView newNext;
                                       if (newBinding != null) {
                                          newNext = newBinding.nextView;
                                       } else {
                                          newNext = null;
                                       }

                                       if (newNext != null) {
                                          newNext.setAlpha(1.0F);
                                       }

                                       newBinding = PasswordSettingFragment.this.binding;
                                       if (newBinding != null) {
                                          newNext = newBinding.nextView;
                                          if (newNext != null) {
                                             // A tap stores the completed entry as the new
                                             // password and moves on to the confirmation step.
                                             newNext.setOnClickListener(newView -> {
                                                PasswordSettingFragment.this.newPassword = newContent;
                                                verifyEditText.clear();
                                                FragmentPasswordSettingBinding confirmStepBinding = PasswordSettingFragment.this.binding;
                                                TextView confirmTitle;
                                                if (confirmStepBinding != null) {
                                                   confirmTitle = confirmStepBinding.titleView;
                                                } else {
                                                   confirmTitle = null;
                                                }

                                                if (confirmTitle != null) {
                                                   confirmTitle.setText("确认密码");
                                                }

                                                confirmStepBinding = PasswordSettingFragment.this.binding;
                                                TextView confirmHint;
                                                if (confirmStepBinding != null) {
                                                   confirmHint = confirmStepBinding.hintView;
                                                } else {
                                                   confirmHint = null;
                                                }

                                                if (confirmHint != null) {
                                                   confirmHint.setText("再次输入密码");
                                                }

                                                confirmStepBinding = PasswordSettingFragment.this.binding;
                                                TextView confirmNext;
                                                if (confirmStepBinding != null) {
                                                   confirmNext = confirmStepBinding.nextView;
                                                } else {
                                                   confirmNext = null;
                                                }

                                                if (confirmNext != null) {
                                                   // Dims the next button until the confirmation field
                                                   // completes, which is when it becomes opaque again.
                                                   confirmNext.setAlpha(0.4F);
                                                }

                                                // newView is the next button that was tapped.
                                                // Clearing its listener stops a second tap from
                                                // running the new-password step again before a
                                                // confirmation is entered.
                                                newView.setOnClickListener(null);
                                                // Confirmation step. Each completed confirmation
                                                // rebinds the click on the same button with the
                                                // newest entry.
                                                verifyEditText.setOnCompleteListener(new VerifyEditText.OnCompleteListener() {
                                                   @Override
                                                   public void onComplete(@NonNull String confirmContent) {
                                                      FragmentPasswordSettingBinding confirmBinding = PasswordSettingFragment.this.binding;
                                                      TextView nextButton;
                                                      if (confirmBinding != null) {
                                                         nextButton = confirmBinding.nextView;
                                                      } else {
                                                         nextButton = null;
                                                      }

                                                      if (nextButton != null) {
                                                         nextButton.setAlpha(1.0F);
                                                      }

                                                      newView.setOnClickListener(confirmView -> {
                                                         // Compares the confirmation with the stored first
                                                         // entry. For example, new "1234" and confirmation
                                                         // "1234" match and go to changePassword. "1243" does
                                                         // not match: the hint turns red, the field is
                                                         // cleared, and the same complete listener waits for
                                                         // another confirmation.
                                                         if (confirmContent.equals(PasswordSettingFragment.this.newPassword)) {
                                                            PasswordViewModel changeModel = PasswordSettingFragment.this.viewModel;
                                                            if (changeModel != null) {
                                                               // Sends both stored entries. On success it shows a
                                                               // "set successfully" toast and leaves the screen
                                                               // through onBackPressed. On failure it shows a
                                                               // network error toast and keeps the current step.
                                                               // Each callback returns Unit.INSTANCE as its value.
                                                               changeModel.changePassword(PasswordSettingFragment.this.oldPassword, PasswordSettingFragment.this.newPassword, () -> {
                                                                  PasswordSettingFragment.this.showToast("设置成功");
                                                                  PasswordSettingFragment.this.requireActivity().onBackPressed();
                                                                  return Unit.INSTANCE;
                                                               }, () -> {
                                                                  PasswordSettingFragment.this.showToast("网络异常");
                                                                  return Unit.INSTANCE;
                                                               });
                                                            }
                                                         } else {
                                                            FragmentPasswordSettingBinding mismatchBinding = PasswordSettingFragment.this.binding;
                                                            TextView mismatchHint;
                                                            if (mismatchBinding != null) {
                                                               mismatchHint = mismatchBinding.hintView;
                                                            } else {
                                                               mismatchHint = null;
                                                            }

                                                            if (mismatchHint != null) {
                                                               // Keeps newPassword unchanged, so the user retries
                                                               // only the confirmation, not the first entry.
                                                               mismatchHint.setText("与第一次输入的密码不一致");
                                                            }

                                                            mismatchBinding = PasswordSettingFragment.this.binding;
                                                            if (mismatchBinding != null) {
                                                               mismatchHint = mismatchBinding.hintView;
                                                               if (mismatchHint != null) {
                                                                  Context context = PasswordSettingFragment.this.requireContext();
                                                                  mismatchHint.setTextColor(ExtensionsKt.getColorWithContext(R.color.secondary_red, context));
                                                               }
                                                            }

                                                            // Clears the field so the next confirmation starts
                                                            // empty. The complete listener is not replaced, so
                                                            // the flow stays in the confirmation step.
                                                            verifyEditText.clear();
                                                         }
                                                      });
                                                   }
                                                });
                                             });
                                          }
                                       }
                                    }
                                 });
                                 // Ends the success callback. From here the flow continues only
                                 // through the listeners installed above.
                                 return Unit.INSTANCE;
                              }, () -> {
                                 // Failure path of comparePassword: clears the field and shows a
                                 // red "wrong password, please re-enter" hint. The complete
                                 // listener is still the first-step one, so the next full code is
                                 // checked as the current password again.
                                 verifyEditText.clear();
                                 FragmentPasswordSettingBinding errorBinding = PasswordSettingFragment.this.binding;
                                 TextView errorHint;
                                 if (errorBinding != null) {
                                    errorHint = errorBinding.hintView;
                                 } else {
                                    errorHint = null;
                                 }

                                 if (errorHint != null) {
                                    errorHint.setText("密码错误请重新输入");
                                 }

                                 errorBinding = PasswordSettingFragment.this.binding;
                                 if (errorBinding != null) {
                                    errorHint = errorBinding.hintView;
                                    if (errorHint != null) {
                                       Context context = PasswordSettingFragment.this.requireContext();
                                       errorHint.setTextColor(ExtensionsKt.getColorWithContext(R.color.secondary_red, context));
                                    }
                                 }

                                 return Unit.INSTANCE;
                              });
                           }
                        });
                     }
                  }

               }
            });
         }
      }

   }

   /**
    * Enable flow in two steps, with no current password: enter a new password, then confirm it. A
    * matching confirmation goes to setPassword, which turns teenager mode on.
    */
   public final void showEnablePasswordMode() {
      FragmentPasswordSettingBinding currentBinding = this.binding;
      TextView titleView;
      if (currentBinding != null) {
         titleView = currentBinding.titleView;
      } else {
         titleView = null;
      }

      if (titleView != null) {
         titleView.setText("设置密码");
      }

      currentBinding = this.binding;
      TextView hintView;
      if (currentBinding != null) {
         hintView = currentBinding.hintView;
      } else {
         hintView = null;
      }

      if (hintView != null) {
         // The hint says that turning on child/teen mode needs an independent password first.
         hintView.setText("启动儿童/青少年模式，需要先设置独立密码");
      }

      currentBinding = this.binding;
      TextView resetPwdView;
      if (currentBinding != null) {
         resetPwdView = currentBinding.resetPwdView;
      } else {
         resetPwdView = null;
      }

      if (resetPwdView != null) {
         // Hides the reset link, since this flow never asks for an existing password.
         resetPwdView.setVisibility(8);
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         VerifyEditText verifyEditText = currentBinding.verifyEditText;
         if (verifyEditText != null) {
            verifyEditText.requestFocus();
            // Behaves like the change flow's change listener: below four characters the button is
            // dimmed and its click removed.
            verifyEditText.setOnChangeListener(new VerifyEditText.OnChangeListener() {
               @Override
               public void onChange(@NonNull String content) {
                  FragmentPasswordSettingBinding listenerBinding = PasswordSettingFragment.this.binding;
                  TextView nextView;
                  if (listenerBinding != null) {
                     nextView = listenerBinding.nextView;
                  } else {
                     nextView = null;
                  }

                  if (nextView != null) {
                     nextView.setAlpha(content.length() < 4 ? 0.4F : 1.0F);
                  }

                  // The next button only reacts once four digits are entered
                  if (content.length() < 4) {
                     listenerBinding = PasswordSettingFragment.this.binding;
                     if (listenerBinding != null) {
                        nextView = listenerBinding.nextView;
                        if (nextView != null) {
                           nextView.setOnClickListener(null);
                        }
                     }
                  }

               }
            });
            // Completing the first entry binds a click that stores the entry and moves on to
            // confirmation.
            verifyEditText.setOnCompleteListener(new VerifyEditText.OnCompleteListener() {
               @Override
               public void onComplete(@NonNull String content) {
                  FragmentPasswordSettingBinding listenerBinding = PasswordSettingFragment.this.binding;
                  TextView nextView;
                  if (listenerBinding != null) {
                     nextView = listenerBinding.nextView;
                  } else {
                     nextView = null;
                  }

                  if (nextView != null) {
                     nextView.setAlpha(1.0F);
                  }

                  listenerBinding = PasswordSettingFragment.this.binding;
                  if (listenerBinding != null) {
                     nextView = listenerBinding.nextView;
                     if (nextView != null) {
                        nextView.setOnClickListener(clickedView -> {
                           // First entry stored, now ask for the confirmation
                           PasswordSettingFragment.this.newPassword = content;
                           // Clears the field before confirmation so the second entry starts
                           // empty.
                           verifyEditText.clear();
                           FragmentPasswordSettingBinding stepBinding = PasswordSettingFragment.this.binding;
                           TextView stepTitle;
                           if (stepBinding != null) {
                              stepTitle = stepBinding.titleView;
                           } else {
                              stepTitle = null;
                           }

                           if (stepTitle != null) {
                              stepTitle.setText("确认密码");
                           }

                           stepBinding = PasswordSettingFragment.this.binding;
                           TextView stepHint;
                           if (stepBinding != null) {
                              stepHint = stepBinding.hintView;
                           } else {
                              stepHint = null;
                           }

                           if (stepHint != null) {
                              stepHint.setText("再次输入密码");
                           }

                           stepBinding = PasswordSettingFragment.this.binding;
                           TextView stepNext;
                           if (stepBinding != null) {
                              stepNext = stepBinding.nextView;
                           } else {
                              stepNext = null;
                           }

                           if (stepNext != null) {
                              // Dims the button until the confirmation field completes.
                              stepNext.setAlpha(0.4F);
                           }

                           // clickedView is the next button. Clearing it stops a repeated tap from
                           // storing a new first entry before confirming.
                           clickedView.setOnClickListener(null);
                           // Confirmation listener. Each completed confirmation rebinds the click
                           // with the newest entry.
                           verifyEditText.setOnCompleteListener(new VerifyEditText.OnCompleteListener() {
                              @Override
                              public void onComplete(@NonNull String confirmContent) {
                                 FragmentPasswordSettingBinding confirmBinding = PasswordSettingFragment.this.binding;
                                 TextView confirmNext;
                                 if (confirmBinding != null) {
                                    confirmNext = confirmBinding.nextView;
                                 } else {
                                    confirmNext = null;
                                 }

                                 if (confirmNext != null) {
                                    confirmNext.setAlpha(1.0F);
                                 }

                                 clickedView.setOnClickListener(confirmView -> {
                                    // Only an exact match with the stored first entry goes to
                                    // setPassword. For example, "5678" confirmed as "5678" passes,
                                    // while "5679" shows the red mismatch hint and clears the
                                    // field.
                                    if (confirmContent.equals(PasswordSettingFragment.this.newPassword)) {
                                       PasswordViewModel model = PasswordSettingFragment.this.viewModel;
                                       if (model != null) {
                                          // Passes just the new password and a success callback.
                                          model.setPassword(PasswordSettingFragment.this.newPassword, () -> {
                                             // Stores the teenager_mode flag as true in shared
                                             // preferences before showing the toast and moving to
                                             // the main screen.
                                             SharedPrefsHelper.putBoolean("teenager_mode", true);
                                             PasswordSettingFragment.this.showToast("儿童/青少年模式已开启");
                                             PasswordSettingFragment.this.navigateToMain();
                                             return Unit.INSTANCE;
                                          });
                                       }
                                    } else {
                                       FragmentPasswordSettingBinding mismatchBinding = PasswordSettingFragment.this.binding;
                                       TextView mismatchHint;
                                       if (mismatchBinding != null) {
                                          mismatchHint = mismatchBinding.hintView;
                                       } else {
                                          mismatchHint = null;
                                       }

                                       if (mismatchHint != null) {
                                          mismatchHint.setText("与第一次输入的密码不一致");
                                       }

                                       mismatchBinding = PasswordSettingFragment.this.binding;
                                       if (mismatchBinding != null) {
                                          mismatchHint = mismatchBinding.hintView;
                                          if (mismatchHint != null) {
                                             Context context = PasswordSettingFragment.this.requireContext();
                                             mismatchHint.setTextColor(ExtensionsKt.getColorWithContext(R.color.secondary_red, context));
                                          }
                                       }

                                       // Clears the field after a mismatch. The confirmation
                                       // listener stays, so the user enters the confirmation
                                       // again.
                                       verifyEditText.clear();
                                    }
                                 });
                              }
                           });
                        });
                     }
                  }

               }
            });
         }
      }

   }

   /**
    * Disable flow in one step. The entered code goes to verifyPassword, and on success teenager
    * mode is turned off.
    */
   public final void showDisablePasswordMode() {
      FragmentPasswordSettingBinding currentBinding = this.binding;
      TextView titleView;
      if (currentBinding != null) {
         titleView = currentBinding.titleView;
      } else {
         titleView = null;
      }

      if (titleView != null) {
         titleView.setText("关闭儿童/青少年模式");
      }

      currentBinding = this.binding;
      TextView hintView;
      if (currentBinding != null) {
         hintView = currentBinding.hintView;
      } else {
         hintView = null;
      }

      if (hintView != null) {
         hintView.setText("请输入密码确认");
      }

      currentBinding = this.binding;
      TextView resetPwdView;
      if (currentBinding != null) {
         resetPwdView = currentBinding.resetPwdView;
      } else {
         resetPwdView = null;
      }

      if (resetPwdView != null) {
         // Shows the reset link so a user who forgot the password can reach the recovery page.
         resetPwdView.setVisibility(0);
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         VerifyEditText verifyEditText = currentBinding.verifyEditText;
         if (verifyEditText != null) {
            verifyEditText.requestFocus();
            // Same rule as the other flows: below four characters the button is dimmed and its
            // click removed.
            verifyEditText.setOnChangeListener(new VerifyEditText.OnChangeListener() {
               @Override
               public void onChange(@NonNull String content) {
                  FragmentPasswordSettingBinding listenerBinding = PasswordSettingFragment.this.binding;
                  TextView nextView;
                  if (listenerBinding != null) {
                     nextView = listenerBinding.nextView;
                  } else {
                     nextView = null;
                  }

                  if (nextView != null) {
                     nextView.setAlpha(content.length() < 4 ? 0.4F : 1.0F);
                  }

                  // The next button only reacts once four digits are entered
                  if (content.length() < 4) {
                     listenerBinding = PasswordSettingFragment.this.binding;
                     if (listenerBinding != null) {
                        nextView = listenerBinding.nextView;
                        if (nextView != null) {
                           nextView.setOnClickListener(null);
                        }
                     }
                  }

               }
            });
            // Completing the code binds a click that verifies it. There is no further step in this
            // flow.
            verifyEditText.setOnCompleteListener(new VerifyEditText.OnCompleteListener() {
               @Override
               public void onComplete(@NonNull String content) {
                  FragmentPasswordSettingBinding listenerBinding = PasswordSettingFragment.this.binding;
                  TextView nextView;
                  if (listenerBinding != null) {
                     nextView = listenerBinding.nextView;
                  } else {
                     nextView = null;
                  }

                  if (nextView != null) {
                     nextView.setAlpha(1.0F);
                  }

                  listenerBinding = PasswordSettingFragment.this.binding;
                  if (listenerBinding != null) {
                     nextView = listenerBinding.nextView;
                     if (nextView != null) {
                        nextView.setOnClickListener(clickedView -> {
                           PasswordViewModel model = PasswordSettingFragment.this.viewModel;
                           if (model != null) {
                              // Success writes teenager_mode as false, shows a "mode turned off"
                              // toast and goes to the main screen. Failure asks for the code
                              // again.
                              model.verifyPassword(content, () -> {
                                 SharedPrefsHelper.putBoolean("teenager_mode", false);
                                 PasswordSettingFragment.this.showToast("儿童/青少年模式已关闭");
                                 PasswordSettingFragment.this.navigateToMain();
                                 return Unit.INSTANCE;
                              }, () -> {
                                 // Clears the field and shows the red wrong-password hint. The
                                 // complete listener is unchanged, so the next full code is
                                 // verified again.
                                 verifyEditText.clear();
                                 FragmentPasswordSettingBinding errorBinding = PasswordSettingFragment.this.binding;
                                 TextView errorHint;
                                 if (errorBinding != null) {
                                    errorHint = errorBinding.hintView;
                                 } else {
                                    errorHint = null;
                                 }

                                 if (errorHint != null) {
                                    errorHint.setText("密码错误请重新输入");
                                 }

                                 errorBinding = PasswordSettingFragment.this.binding;
                                 if (errorBinding != null) {
                                    errorHint = errorBinding.hintView;
                                    if (errorHint != null) {
                                       Context context = PasswordSettingFragment.this.requireContext();
                                       errorHint.setTextColor(ExtensionsKt.getColorWithContext(R.color.secondary_red, context));
                                    }
                                 }

                                 return Unit.INSTANCE;
                              });
                           }
                        });
                     }
                  }

               }
            });
         }
      }

   }

   /**
    * Finishes any MainActivity and GameDetailActivity that ActivityStack tracks, starts a new main
    * activity with the show_ad extra set to true, then finishes the activity that hosts this
    * fragment.
    */
   private final void navigateToMain() {
      ActivityStack.getInstance().finishActivity(ActivityStack.getInstance().findActivity(MainActivity.class));
      ActivityStack.getInstance().finishActivity(ActivityStack.getInstance().findActivity(GameDetailActivity.class));
      // Builds the intent from the host activity, which must still be attached because
      // requireActivity is used.
      Intent intent = MainActivity.newIntent(this.requireActivity());
      intent.putExtra("show_ad", true);
      this.startActivity(intent);
      this.requireActivity().finish();
   }

   /**
    * Reapplies theme-dependent colors and drawables from resources after a night mode switch, so
    * views already on screen pick up the new values. It does nothing before the binding exists.
    */
   @Override
   public void onNightModeChanged() {
      super.onNightModeChanged();
      FragmentPasswordSettingBinding currentBinding = this.binding;
      if (currentBinding != null) {
         ViewGroup root = currentBinding.getRoot();
         Context context = this.requireContext();
         root.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_surface, context));
         // Resets the toolbar back icon from its drawable resource so it matches the current
         // theme.
         currentBinding.toolbarBinding.imageView.setImageResource(R.drawable.ic_bar_back);
         TextView textView = currentBinding.titleView;
         context = this.requireContext();
         textView.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_primary, context));
         textView = currentBinding.hintView;
         context = this.requireContext();
         textView.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_secondary, context));
         TextView resetPwdView = currentBinding.resetPwdView;
         context = this.requireContext();
         // The reset link uses the theme text color, unlike the primary and secondary colors used
         // for the title and hint.
         resetPwdView.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_theme, context));
         textView = currentBinding.nextView;
         context = this.requireContext();
         // The next button background comes from a drawable resource, so it is reloaded here as
         // well.
         textView.setBackground(ExtensionsKt.getDrawableWithContext(R.drawable.download_button_normal_style, context));
         VerifyEditText verifyEditText = currentBinding.verifyEditText;
         context = this.requireContext();
         Drawable boxDrawable = ExtensionsKt.getDrawableWithContext(R.drawable.bg_verify_password, context);
         context = this.requireContext();
         Drawable selectedBoxDrawable = ExtensionsKt.getDrawableWithContext(R.drawable.bg_verify_password_select, context);
         context = this.requireContext();
         // Gives the code field its normal box, its selected box and its text color, all resolved
         // again for the current theme.
         verifyEditText.setBoxStyle(boxDrawable, selectedBoxDrawable, ExtensionsKt.getColorWithContext(R.color.text_primary, context));
      }

   }

   /**
    * Sets up the toolbar, the reset link and the view model, then starts the flow named by the
    * "type" argument.
    */
   @Override
   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Scopes the view model to this fragment, which must be done before any mode method runs
      // because their clicks read this field.
      this.viewModel = new ViewModelProvider(this).get(PasswordViewModel.class);
      FragmentPasswordSettingBinding currentBinding = this.binding;
      if (currentBinding != null) {
         ReuseToolbarBinding toolbarBinding = currentBinding.toolbarBinding;
         if (toolbarBinding != null) {
            ViewGroup toolbar = toolbarBinding.toolbar;
            if (toolbar != null) {
               // Color 0 is fully transparent, so the screen background shows through the toolbar.
               toolbar.setBackgroundColor(0);
            }
         }
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         TextView resetPwdView = currentBinding.resetPwdView;
         if (resetPwdView != null) {
            // Opens the password recovery help page
            resetPwdView.setOnClickListener(clickedView -> {
               // Opens the recovery page in WebActivity with a "recover password" title.
               Context context = this.requireContext();
               this.startActivity(WebActivity.Companion.buildTitleUrlIntent(context, "找回密码",
                       "https://static.example/page/privacy_policies/help_password.html"));
            });
         }
      }

      // requireArguments throws if the fragment has no arguments. A missing "type" key gives null,
      // and then no flow is started.
      String type = this.requireArguments().getString("type");
      if (type != null) {
         // Each hash test is paired with an equals check, so only the exact strings "disable",
         // "enable" and "change_pwd" start a flow, and any other value leaves the screen without
         // listeners.
         int hashCode = type.hashCode();
         if (hashCode != -2131583442) {
            if (hashCode != -1298848381) {
               if (hashCode == 1671308008 && type.equals("disable")) {
                  this.showDisablePasswordMode();
               }
            } else if (type.equals("enable")) {
               this.showEnablePasswordMode();
            }
         } else if (type.equals("change_pwd")) {
            this.showChangePasswordMode();
         }
      }

   }
}
