// Stands for the R8-shortened member names that the decompiled code calls on CameraView 2.7.2's CameraView (a
// minified build renamed them); each extension hands on to the real member.
@file:JvmName("CameraViewR8")

package com.otaliastudios.cameraview

import com.otaliastudios.cameraview.controls.Facing

/** isTakingPicture */
fun CameraView.z(): Boolean = isTakingPicture

/** isTakingVideo */
fun CameraView.A(): Boolean = isTakingVideo

/** toggleFacing */
fun CameraView.I(): Facing = toggleFacing()

/** takePicture */
fun CameraView.G() = takePicture()

/** addCameraListener */
fun CameraView.m(cameraListener: CameraListener) = addCameraListener(cameraListener)
