#!/usr/bin/env python3
"""Rewrites the old support-library class names that a library was built against to their AndroidX
names, in the constant pools of the class files given, as Jetifier does in a Gradle build."""
import struct
import sys

NAMES = {
    'android/support/v7/app/AppCompatActivity': 'androidx/appcompat/app/AppCompatActivity',
    'android/support/v7/app/ActionBar': 'androidx/appcompat/app/ActionBar',
    'android/support/v7/widget/Toolbar': 'androidx/appcompat/widget/Toolbar',
    'android/support/v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
    'android/support/v4/app/Fragment': 'androidx/fragment/app/Fragment',
    'android/support/annotation/': 'androidx/annotation/',
}
# bytes taken by each constant-pool entry after its tag, for the tags other than Utf8 (1)
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    count = struct.unpack('>H', data[8:10])[0]
    out = bytearray(data[:10])
    i, index = 10, 1
    while index < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack('>H', data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + length].decode('utf-8', 'surrogatepass')
            for old, new in NAMES.items():
                text = text.replace(old, new)
            encoded = text.encode('utf-8', 'surrogatepass')
            out += bytes([1]) + struct.pack('>H', len(encoded)) + encoded
            i += 3 + length
        else:
            out += data[i:i + 1 + SIZES[tag]]
            i += 1 + SIZES[tag]
            index += 1 if tag in (5, 6) else 0
        index += 1
    out += data[i:]
    return bytes(out)


for path in sys.argv[1:]:
    with open(path, 'rb') as f:
        data = f.read()
    if b'android/support/' in data:
        with open(path, 'wb') as f:
            f.write(jetify(data))
